/*
 * Stores the capture and cropped-photo directories on the view model, on the IO dispatcher, and
 * derives fixed file names inside them.
 */
package app.camera.capture

import com.dortevex.lens.ui.camera.data.CameraViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetOutputDirectoryCoroutine(viewModel: CameraViewModel, outputDirectory: File, croppedOutputDirectory: File, extraFile: File){
    withContext(Dispatchers.IO){
        viewModel.outputDirectory = outputDirectory
        // Built from the field just assigned, so outputDirectory must be set first.
        viewModel.resultFile = File(viewModel.outputDirectory,"lens-photo-captured.jpg")
        viewModel.croppedOutputDirectory = croppedOutputDirectory
        // The cropped file is kept as cropFile, where resized photos are written for upload.
        viewModel.cropFile = File(viewModel.croppedOutputDirectory, "cropped-lens-photo-captured.jpg")
        // The gallery file is stored exactly as passed, with no fixed name appended.
        viewModel.galleryFile = extraFile
    }
}
