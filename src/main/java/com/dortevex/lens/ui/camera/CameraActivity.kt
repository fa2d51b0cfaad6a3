/*
 * Runs the camera screen. It binds the CameraX preview once camera permission is granted and lets
 * the user pick a service in the carousel. A shutter press or a gallery pick becomes a capture
 * task whose results show in one of three bottom sheets. Most behaviour lives in helper objects
 * that receive the activity and reach back through its public fields and setters, so those fields
 * are shared state. A capture is gated by the view model's package check. Back first goes to an
 * open landing fragment, then to an open result, before leaving the screen.
 */
package com.dortevex.lens.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.CameraBinding
import app.camera.AddPhotoResultCallback
import app.camera.BackButtonListener
import app.camera.CameraBindingTask
import app.camera.CameraFragmentClickListener
import app.camera.CameraLanguageSetter
import app.camera.CameraReleaseAction
import app.camera.CameraStartAction
import app.camera.CameraStopAction
import app.camera.CrownClickListener
import app.camera.GalleryPickListener
import app.camera.HiltBaseActivity
import app.camera.PhotoTextHandler
import app.camera.ResultUtilityHandler
import app.camera.SaveCapturedPhotoCoroutine
import app.camera.TorchToggleListener
import app.camera.UriBitmapLoader
import app.camera.capture.CaptureTask
import app.camera.capture.ManageCameraFunctionsJob
import app.camera.capture.ManageOverlayJob
import app.camera.capture.ResetResultsCoroutine
import app.camera.capture.SetOutputDirectoryCoroutine
import app.camera.capture.requestLanguageChange
import app.camera.capture.resetCapturedImage
import app.camera.onObserve
import app.landing.LandingFragment
import com.bumptech.glide.Glide
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.languages.Language
import com.dortevex.lens.widget.ResultEthnicityView
import com.dortevex.lens.widget.ResultUtilityView
import com.dortevex.lens.widget.ResultView
import com.dortevex.lens.widget.ResultViewSeparated
import com.dortevex.lens.widget.service_selector_view.HorizontalCarouselRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.optimum.easylens.R
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The camera screen: preview, service carousel, capture or gallery pick, and the result sheets. */
class CameraActivity : HiltBaseActivity(), HorizontalCarouselRecyclerView.ServiceSelectListener {

    lateinit var binding: CameraBinding
    val viewModel: CameraViewModel by viewModels()
    /**
     * Assigned outside onCreate; this class reads it only after an isInitialized check.
     */
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var imageCapture: ImageCapture
    lateinit var camera: Preview
    /**
     * Created in onCreate and shut down in onDestroy, giving one single-thread executor per
     * activity instance.
     */
    lateinit var cameraExecutor: ExecutorService
    /** The camera that CameraBindingTask bound, whose torch the Flash button lights; null until then. */
    @JvmField
    var cameraController: Camera? = null
    lateinit var galleryLauncher: ActivityResultLauncher<String>
    lateinit var resultViewBehavior: BottomSheetBehavior<ResultView>
    lateinit var resultSeparatedViewBehavior: BottomSheetBehavior<ResultViewSeparated>
    lateinit var resultEthnicityViewBehavior: BottomSheetBehavior<ResultEthnicityView>

    @JvmField
    var cameraReady = false

    @JvmField
    val languages = mutableListOf<Language>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity starts. GetContent hands the picked Uri, or null on cancel, to the
        // callback.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), AddPhotoResultCallback(this))
        resultViewBehavior = BottomSheetBehavior.from(binding.ResultView)
        resultSeparatedViewBehavior = BottomSheetBehavior.from(binding.ResultViewSeparated)
        resultEthnicityViewBehavior = BottomSheetBehavior.from(binding.ResultEthnicityView)

        // mkdirs returns false without throwing when the folder already exists, so every launch
        // reuses the same folders. The photo path is a fixed name, not a per-shot one.
        val outputDirectory = File(filesDir, "photos").apply { mkdirs() }
        val croppedDirectory = File(cacheDir, "cropped").apply { mkdirs() }
        viewModel.photoFile = File(outputDirectory, "lens-photo.png")
        lifecycleScope.launch {
            SetOutputDirectoryCoroutine(viewModel, outputDirectory, croppedDirectory, File(cacheDir, "gallery-photo.jpg"))
        }

        binding.toolbar.toolbarBack.setOnClickListener(BackButtonListener(this))
        binding.toolbar.premium.setOnClickListener(CrownClickListener(this))
        binding.toolbar.languageContainer.setOnClickListener(CameraFragmentClickListener(this))
        binding.toolbar.dropDown.setOnClickListener(CameraFragmentClickListener(this))
        binding.Flash.setOnClickListener(TorchToggleListener(this))
        binding.Gallery.setOnClickListener(GalleryPickListener(this))
        // The service indicator doubles as the shutter.
        binding.SelectedServiceIndicator.setOnClickListener { takePhoto() }
        binding.ResultView.closeClick = CameraStartAction(this)
        binding.ResultViewSeparated.closeClick = CameraStopAction(this)
        binding.ResultEthnicityView.closeClick = CameraReleaseAction(this)
        binding.ResultView.onSelectedTextListener = CameraLanguageSetter(this)
        // One handler instance serves both utility views, so they share whatever state it keeps.
        val utilityHandler = ResultUtilityHandler(this)
        binding.ResultView.utilityView.utilitySelectListener = utilityHandler
        binding.ResultViewSeparated.findViewById<ResultUtilityView>(R.id.ResultSeparatedUtilityView)
            .utilitySelectListener = utilityHandler

        val serviceType = intent.getIntExtra("service_type", 0)
        // Example: "text,celebrity,foo" gives [3, 0], because foo is dropped. A missing extra
        // becomes "", which splits to [""] and maps to nothing. The list then falls back to the
        // single intent service type.
        val services = intent.getStringExtra("active_service_list").orEmpty().split(",")
            .mapNotNull { SERVICE_TYPES[it] }.ifEmpty { listOf(serviceType) }
        // The selector is told the initial service before its listener is set. onServiceSelected
        // is then called directly, so the overlay matches without waiting for a scroll.
        binding.TypeSelector.setSelectService(serviceType)
        binding.TypeSelector.serviceSelectListener = this
        binding.TypeSelector.carousel.setUp(services, binding.TypeSelector)
        onServiceSelected(serviceType)

        // Without the permission, startCamera waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
        onObserve()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull gives null for an empty result, as when the request is interrupted, so the
        // camera stays off.
        if (requestCode == CAMERA_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera()
    }

    private fun startCamera() {
        // The listener runs on the main executor once the provider future completes;
        // CameraBindingTask does the binding.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(CameraBindingTask(this, future), ContextCompat.getMainExecutor(this))
    }

    override fun onServiceSelected(layoutIndex: Int) {
        lifecycleScope.launch {
            // Both steps run in sequence in one coroutine, so the overlay job finishes before any
            // rebind. The rebind is skipped while cameraProvider is unassigned, which avoids an
            // UninitializedPropertyAccessException.
            ManageOverlayJob(viewModel, layoutIndex)()
            if (::cameraProvider.isInitialized) startCamera()
        }
    }

    override fun onSelectionCleared() {}

    /** The shutter: past the service's limit the paywall opens, else the preview frame is captured. */
    private fun takePhoto() {
        // Returns without capturing whenever showLimitPaywall reports true.
        if (showLimitPaywall()) return
        viewModel.captureEnabled = true
        // viewFinder.bitmap is read at press time and is null if the preview has not produced a
        // frame yet.
        lifecycleScope.launch { SaveCapturedPhotoCoroutine(this@CameraActivity, binding.viewFinder.bitmap).run() }
    }

    /**
     * Returns hasRemainingPackage unchanged. Only when it is true does it also open the landing
     * for the selected package, as a side effect.
     */
    private fun showLimitPaywall(): Boolean =
        viewModel.hasRemainingPackage().also { if (it) viewModel.startLanding(viewModel.getSelectedPackageName()) }

    /** A photo picked from the gallery; null when the pick was cancelled. */
    fun takePickedPhoto(uri: Uri?, takePhoto: Boolean) {
        // uri is checked first, so a cancelled pick never reaches the package check or the
        // landing.
        if (uri == null || showLimitPaywall()) return
        processImage(uri, takePhoto)
    }

    fun processImage(uri: Uri, takePhoto: Boolean) {
        // Set before the task starts, so a back press during processing goes to resetCameraState.
        viewModel.isResultVisible = true
        viewModel.onTakePhotoBeforeCapturedImage(false)
        // Runs on the view model's executor, not on cameraExecutor.
        viewModel.executor.execute(CaptureTask(viewModel, PhotoTextHandler(this, uri, takePhoto), UriBitmapLoader(this), uri))
    }

    /**
     * Cancels any running capture, clears the capture and result flags, and shows the language
     * picker again. The result and camera resets then run in lifecycleScope, with
     * ManageCameraFunctionsJob called with true last.
     */
    fun resetCameraState() {
        viewModel.captureJob?.cancel()
        viewModel.captureEnabled = false
        viewModel.isResultVisible = false
        binding.Flash.isSelected = cameraReady
        setLanguageContainerVisible(true)
        lifecycleScope.launch {
            ResetResultsCoroutine(viewModel)
            viewModel.resetCapturedImage()
            ManageCameraFunctionsJob(viewModel, true)()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val landing = supportFragmentManager.findFragmentByTag("FragmentLanding")
        when {
            // An open landing fragment takes the back press first, and only handleClose returning
            // true lets the activity go back. Otherwise, a visible result is closed instead of
            // leaving the screen.
            landing is LandingFragment -> if (landing.handleClose()) super.onBackPressed()
            viewModel.isResultVisible -> resetCameraState()
            else -> super.onBackPressed()
        }
    }

    fun setLanguage(language: Language, fromUser: Boolean) {
        viewModel.selectedLanguage = language
        binding.toolbar.language.text = language.name
        Glide.with(this).load(language.flag).into(binding.toolbar.flag)
        // Only a user choice sends the change request; a programmatic call only updates the
        // toolbar.
        if (fromUser) lifecycleScope.launch { viewModel.requestLanguageChange() }
    }

    fun setFlashButtonSelected(selected: Boolean) {
        binding.Flash.isSelected = selected
    }

    fun setPremiumVisible(visible: Boolean) {
        binding.toolbar.premium.isVisible = visible
    }

    fun setLanguageContainerVisible(visible: Boolean) {
        binding.toolbar.languageContainer.isVisible = visible
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    private companion object {
        /**
         * Request code that pairs requestPermissions with the check in onRequestPermissionsResult.
         */
        const val CAMERA_REQUEST = 10
        /**
         * Maps the intent's service names to carousel codes; a name not listed here is dropped by
         * mapNotNull.
         */
        val SERVICE_TYPES = mapOf("celebrity" to 0, "nation" to 1, "object" to 2, "text" to 3)
    }
}
