/*
 * Runs ML Kit face detection on CameraX analysis frames. analyze checks each frame's rotation and
 * format, then turns a JPEG frame into a bitmap or wraps a YUV frame directly as an InputImage. It
 * sends that to a single detector built when the analyzer is created. Results and failures arrive
 * asynchronously at listener objects that receive both this analyzer and the frame, and Callback
 * is the interface that receives detected faces or errors through the listener field.
 */
package app.camera

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceAnalyzer : ImageAnalysis.Analyzer {

    /**
     * ML Kit measures face size relative to the image width, so faces smaller than 0.1 of it are
     * not reported.
     */
    private val options: FaceDetectorOptions = FaceDetectorOptions.Builder().setMinFaceSize(0.1f).build()

    /**
     * Built once and reused for every frame; it reads options, which works because property
     * initializers run in declaration order and options comes first.
     */
    private val detector: FaceDetector = run {
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
        FaceDetection.getClient(options)
    }


    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // Frames without an underlying Image are closed and skipped, so the next frame can come.
        val imageClean = image.image ?: return image.close()

        val rotation = image.imageInfo.rotationDegrees
        val currentTimestamp = SystemClock.elapsedRealtime()
        Preconditions.checkNotNull(imageClean, "Please provide a valid image")


        // Any other rotation throws IllegalArgumentException out of analyze before detection
        // starts.
        Preconditions.checkArgument(
            rotation == 0 ||
                    rotation == 90 ||
                    rotation == 180 ||
                    rotation == 270,
            "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
        )

        Preconditions.checkArgument(
            imageClean.format == ImageFormat.JPEG ||
                    imageClean.format == ImageFormat.YUV_420_888,
            "Only JPEG and YUV_420_888 are supported now"
        )

        // YUV images report one and a half times the size of the first plane
        val byteArraySize = if (imageClean.format == ImageFormat.JPEG) {
            imageClean.planes[0].buffer.limit()
        } else {
            val planes = imageClean.planes
            for (ip in planes) {
                if (ip.buffer != null) {
                    // Rewinding moves each plane's position back to 0, so the whole buffer can be
                    // read again.
                    ip.buffer.rewind()
                }
            }
            // For a 640x480 frame the first plane holds 307200 bytes, giving 460800.
            imageClean.planes[0].buffer.limit() * 3 / 2
        }

        val detectorImage = when {
            imageClean.format == ImageFormat.JPEG -> {
                Preconditions.checkArgument(imageClean.format == ImageFormat.JPEG, "Only JPEG is supported now")
                val planes = imageClean.planes
                require(planes != null && planes.size == 1) {
                    "Unexpected image format, JPEG should have exactly 1 image plane"
                }
                val buffer = planes[0].buffer
                // Reading starts at 0, so the copy holds the full JPEG from the start of the
                // buffer up to its limit.
                buffer.rewind()
                val data = ByteArray(buffer.remaining())
                buffer.get(data)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                // Passing rotation lets the detector treat the frame as upright without rotating
                // the pixels here.
                InputImage.fromBitmap(bitmap, rotation)
            }
            else -> InputImage.fromMediaImage(imageClean, rotation)
        }


        // Detection is asynchronous, so analyze returns at once; each listener gets this analyzer
        // and the frame to handle the outcome.
        detector.process(detectorImage)
            .addOnSuccessListener(ImageAnalysisSuccessListener(this, image))
            .addOnFailureListener(ImageAnalysisFailureListener(this, image))

    }

    @JvmField
    var listener: Callback? = null

    /**
     * FaceCallbackHandler implements this and updates the activity view model's faceDetected flag.
     */
    interface Callback {
        fun onFacesDetected(results: List<Face>)
        fun onError(errorMessage: String)
    }
}
