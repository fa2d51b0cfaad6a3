/*
 * Drives the camera screen from launch to result under Robolectric, each test opening the camera
 * on one service and checking what the user would see. A test walks to the dashboard, opens the
 * camera, and feeds it a bitmap drawn on a Canvas. The bitmap arrives either as a gallery result
 * pointing at a PNG in the cache dir or as a frame handed straight to the bound CameraX analyzer.
 * Each test then waits on the view model's result flows before checking views, clipboard, speech,
 * share intents and the request bodies the backend recorded. Tests that need a real CameraX
 * binding first register back and front devices with Robolectric's CameraManager and reach the
 * analyzer through reflection. The second class checks the screen's own controls: the service
 * label, dragging the overlay's crop edge, carousel press handling and the language picker.
 */
package app.journey

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.MotionEvent
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.impl.TagBundle
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import app.core.support.UiState
import app.landing.LandingFragment
import app.services.carousel.CarouselAdapter
import com.dortevex.lens.ui.camera.CameraActivity
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

/** The camera's services from a dashboard button, each fed a photo picked from the gallery (or taken with the shutter). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DecodingMediaStore::class])
class CameraJourneyTest : Journey() {

    /** Opens the camera from its dashboard button; the carousel then settles on the button's service (0..3). */
    private fun camera(button: Int, service: Int): CameraActivity {
        // The dashboard and the carousel number services differently: button 1 (text) opens
        // service 3 and button 3 (nation) opens service 1, which is why callers pass both numbers.
        val camera = tapService<CameraActivity>(startToDashboard(), button)
        // Languages load asynchronously; later picks and requests need a selected language, so
        // nothing proceeds until one is set.
        waitFor("the languages") { camera.viewModel.selectedLanguage != null }
        // Both the snapped carousel item and the view model's selected type must match, since
        // either can reach the service before the other has settled.
        waitFor("the button's service") { centredService(camera) == service && camera.viewModel.selectedPackageType.value == service }
        return camera
    }

    /** The service of the item that the carousel centres once it is padded and at rest, or null before. */
    private fun centredService(camera: CameraActivity): Int? {
        val carousel = camera.binding.TypeSelector.carousel
        // Before its padding is applied the carousel can snap to the wrong item, and while
        // scrolling the snap view keeps changing, so both cases return null and waitFor keeps
        // polling.
        if (carousel.paddingLeft == 0 || carousel.scrollState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) return null
        // The snap helper returns the child nearest the centre, or null with no children. indexOf
        // gives -1 for an unknown description, which never equals a requested service, so the wait
        // goes on.
        val centred = carousel.snapHelper.findSnapView(carousel.layoutManager) ?: return null
        // Each item names its service (0 celebrity, 1 ethnicity, 2 object, 3 text).
        return listOf("celebrity", "ethnicity", "object", "text").indexOf(centred.contentDescription)
    }

    /**
     * Writes the generated picture to its own file and returns a URI ready for pick().
     */
    private fun photo(text: String?): Uri = save(picture(text))

    /** [text] in black on white, or with no text a plain disk. */
    private fun picture(text: String?): Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).also {
        // A 640 x 480 white frame, so the black text or the coloured disk stands out clearly
        // against it.
        Canvas(it).apply {
            drawColor(Color.WHITE)
            // The text baseline sits at y 240, about mid-height, in 64 px letters. The disk has
            // radius 100, centred at (320, 240), the middle of the frame.
            if (text != null) drawText(text, 40f, 240f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f })
            else drawCircle(320f, 240f, 100f, Paint().apply { color = Color.rgb(200, 120, 60) })
        }
    }

    /** A skin-toned oval with two dark eyes and a mouth. */
    private fun face(): Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).also {
        // The oval spans x 220..420 and y 100..380. The eyes at x 280 and 360 on row 200 and the
        // mouth bar at rows 300..315 all lie inside it, eyes above mouth.
        Canvas(it).apply {
            drawColor(Color.WHITE)
            drawOval(220f, 100f, 420f, 380f, Paint().apply { color = Color.rgb(224, 172, 105) })
            val dark = Paint().apply { color = Color.rgb(40, 30, 20) }
            drawCircle(280f, 200f, 14f, dark)
            drawCircle(360f, 200f, 14f, dark)
            drawRect(290f, 300f, 350f, 315f, dark)
        }
    }

    private fun save(bitmap: Bitmap): Uri {
        // System.nanoTime in the name gives every picture its own file, so a pick never reads an
        // earlier picture's bytes.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick-${System.nanoTime()}.png")
        // PNG is lossless and ignores the quality value, so the exact colours reach the app, which
        // the band check relies on. use closes the stream before the URI is handed out.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A file URI, which DecodingMediaStore opens through the ContentResolver.
        return Uri.fromFile(file)
    }

    private fun pick(camera: CameraActivity, uri: Uri) {
        // The Gallery button starts a pick activity for a result. Robolectric records that start
        // instead of running another app.
        camera.binding.Gallery.performClick()
        // The recorded request carries the request code the activity used, so receiveResult
        // reaches the matching result callback.
        val request = shadowOf(camera).nextStartedActivityForResult
        // Answers RESULT_OK with the picture's URI as the data, as a gallery would.
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun celebrityLookAlikeShowsNameChipsCopiesAndSpeaks() {
        // Button 0 opens the celebrity service, carousel index 0.
        val camera = camera(0, 0)
        pick(camera, photo(null))
        waitFor("the celebrity result") { camera.viewModel.celebrityResultFlow.value is UiState.Content }
        // The last web-detector request body must name the celebrity type.
        assertEquals("celebrity", backend.lastRequests["web-detector"]!!.get("type").asString)
        val result = camera.binding.ResultView
        // The shown name must be one of the names in the backend's celebrities array.
        assertTrue(backend.data.getAsJsonArray("celebrities").contains(JsonPrimitive(result.sourceText.text.toString())))
        assertEquals(3, result.relatedAdapter.itemCount)
        // CopyText puts the target text on the clipboard; the first item of the primary clip is
        // compared with it.
        result.utilityView.findViewById<android.view.View>(com.optimum.easylens.R.id.CopyText).performClick()
        val clipboard = camera.getSystemService(ClipboardManager::class.java)
        assertEquals(result.targetText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        result.utilityView.findViewById<android.view.View>(com.optimum.easylens.R.id.Speaker).performClick()
        // The shadow keeps the text last spoken by the most recent TextToSpeech instance.
        assertEquals(result.targetText.text.toString(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // A related chip becomes the shown result, and share sends that text.
        val chips = result.findViewById<androidx.recyclerview.widget.RecyclerView>(com.optimum.easylens.R.id.RelatedTitles)
        // RecyclerView creates view holders only while it lays out; without this layout into 1000
        // x 400, findViewHolderForAdapterPosition would return null.
        chips.measure(0, 0); chips.layout(0, 0, 1000, 400)
        // The last chip is read before the click, because the click replaces the shown result.
        val last = result.relatedAdapter.items.last()
        // Position 2 is the last of the three chips counted above.
        chips.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(last.source, result.sourceText.text.toString())
        result.utilityView.findViewById<android.view.View>(com.optimum.easylens.R.id.Share).performClick()
        // Share starts a chooser; the intent it wraps in EXTRA_INTENT carries the shared text.
        val chooser = shadowOf(camera).nextStartedActivity
        assertEquals(last.target, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A photo much taller than the preview: red, green and blue bands from top to bottom. */
    private fun tallBands(): Bitmap = Bitmap.createBitmap(200, 1200, Bitmap.Config.ARGB_8888).also {
        // Each band is 400 px high: red at rows 0..400, green at 400..800, blue at 800..1200.
        Canvas(it).apply {
            drawRect(0f, 0f, 200f, 400f, Paint().apply { color = Color.RED })
            drawRect(0f, 400f, 200f, 800f, Paint().apply { color = Color.GREEN })
            drawRect(0f, 800f, 200f, 1200f, Paint().apply { color = Color.BLUE })
        }
    }

    @Test
    fun objectRecognitionShowsItsResult() {
        // Button 2 opens the object service, carousel index 2.
        val camera = camera(2, 2)
        pick(camera, save(tallBands()))
        // The object service reports through the same celebrityResultFlow as the celebrity
        // service.
        waitFor("the object result") { camera.viewModel.celebrityResultFlow.value is UiState.Content }
        assertTrue(backend.data.getAsJsonArray("objects").contains(JsonPrimitive(camera.binding.ResultView.sourceText.text.toString())))
        // Of a photo taller than the preview, the part the preview shows is sent: the middle band.
        val sent = android.graphics.BitmapFactory.decodeFile(camera.viewModel.outputFile!!.path)
        // The centre pixel of the sent image is read.
        val middle = sent.getPixel(sent.width / 2, sent.height / 2)
        // Pure green (0, 255, 0) passes; the red and blue bands fail. The pixel's hex value is the
        // failure message.
        assertTrue(Integer.toHexString(middle), Color.green(middle) > 200 && Color.red(middle) < 60)

        // A language picked while the result shows asks again in that language.
        val (search, list) = languagePicker(camera)
        search.setText("Deutsch")
        // Filtering runs asynchronously; "Deutsch" is expected to leave German alone.
        waitFor("the filtered list") { list.adapter!!.itemCount == 1 }
        list.tapFirst()
        // Picking a language with a result on screen sends the web-detector request again with
        // target "de".
        waitFor("the request in German") { backend.lastRequests["web-detector"]!!.get("target").asString == "de" }
    }

    @Test
    fun ethnicityOfAFaceSeenByTheFrontCameraListsCountries() {
        // Binds back and front devices on the nation button and waits until the analysis use case
        // has its analyzer.
        val camera = frontCamera()
        // The face goes straight into the analyzer as a JPEG frame, the way CameraX would deliver
        // it, and faceDetected flips once it is found.
        analyzer(camera)!!.analyze(frame(face()))
        waitFor("a face") { camera.viewModel.faceDetected }
        // The same face is then picked from the gallery for the ethnicity request.
        pick(camera, save(face()))
        waitFor("the countries") { camera.viewModel.countryResultFlow.value is UiState.Content }
        val row = camera.binding.ResultEthnicityView.countriesList.getChildAt(0)
        val country = row.findViewById<TextView>(com.optimum.easylens.R.id.EthnicityCountry).text.toString()
        // The first row's country must be one of the names in the backend's countries array.
        val names = backend.data.getAsJsonArray("countries").map { it.asJsonObject.get("country").asString }
        assertTrue(country, country in names)
        assertTrue(row.findViewById<TextView>(com.optimum.easylens.R.id.EthnicityProgress).text.contains("%"))
        // The flag image loads asynchronously after the row is bound.
        waitFor("the flag") { row.findViewById<android.widget.ImageView>(com.optimum.easylens.R.id.EthnicityFlag).drawable != null }

        // A result with fewer than four countries lists just those.
        val two = (camera.viewModel.countryResultFlow.value as UiState.Content).data.let { it.copy(ethnicityList = it.ethnicityList.take(2)) }
        // Setting the flow directly redraws the list without another request.
        camera.viewModel.countryResultFlow.value = UiState.Content(two)
        val list = camera.binding.ResultEthnicityView.countriesList
        waitFor("two rows") { list.adapter!!.itemCount == 2 }
        // Laid out by hand in 1000 x 2000 so the rows become children; a child count of 2 shows
        // that no extra rows fill the list out to four.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.childCount)
    }

    /** The ethnicity service on the front camera, its analysis bound. */
    private fun frontCamera(): CameraActivity =
        cameraWithDevices(3, 1).also { camera -> waitFor("the face analysis") { analyzer(camera) != null } }

    /** [camera] with a back and a front camera device for CameraX to bind. */
    private fun cameraWithDevices(button: Int, service: Int): CameraActivity {
        // CameraX keeps its provider across tests: shut it down so that it is made again with these cameras.
        val shutdown = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync()
        // shutdownAsync returns a future. Waiting until it is done makes the next getInstance
        // build a new provider, which sees the cameras added below.
        waitFor("CameraX to shut down") { shutdown.isDone }
        // With CAMERA granted, the activity binds the camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Id "0" faces back and id "1" faces front.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        return camera(button, service)
    }

    /** A camera that Robolectric's CameraManager reports, with the sizes CameraX asks for. */
    private fun addCamera(id: String, facing: Int) {
        // The characteristics start empty, and the shadow takes each key the camera code reads.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // LIMITED hardware level, 90 degree sensor orientation and an available flash; the flash
        // is what lets the torch test turn it on.
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            // Internal formats: 0x21 JPEG (blob), 0x22 preview (implementation defined), 0x23 YUV_420_888.
            val sizes = StreamConfigurationMapBuilder.newBuilder()
            // Each of the three formats offers 640 x 480 and 320 x 240.
            for (format in 0x21..0x23) sizes.addOutputSize(format, Size(640, 480)).addOutputSize(format, Size(320, 240))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        // The camera is registered under its id, so CameraManager lists it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    /** The analyzer that the activity set on the image analysis use case it bound, read from CameraX's fields. */
    private fun analyzer(camera: CameraActivity): ImageAnalysis.Analyzer? {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so each
        // name must be declared on that exact class.
        fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // Reading the provider can throw before the activity has it; runCatching turns that into
        // null, so waitFor retries.
        val provider = runCatching { camera.cameraProvider }.getOrNull() ?: return null
        // The provider's repository maps its keys to the LifecycleCameras it has bound.
        val cameras = provider.field("lifecycleCameraProvider")!!.field("lifecycleCameraRepository")!!.field("mCameraMap") as Map<*, *>
        // singleOrNull gives null when no analysis use case is bound, or more than one, and the
        // caller keeps waiting.
        val analysis = cameras.values.flatMap { (it as LifecycleCamera).useCases }.filterIsInstance<ImageAnalysis>().singleOrNull()
        // mSubscribedAnalyzer holds what setAnalyzer set; it is null until then.
        return analysis?.field("mSubscribedAnalyzer") as ImageAnalysis.Analyzer?
    }

    /** A JPEG camera frame of [bitmap]. */
    private fun frame(bitmap: Bitmap): ImageProxy {
        // The bitmap compressed to JPEG at quality 90.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // JPEG planes have no row layout, so both strides are 0 and the buffer holds the whole
        // compressed picture.
        val plane = object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        // The media Image behind the frame: JPEG format, the bitmap's size, zero timestamp, one
        // plane, and a close that does nothing.
        val image = object : Image() {
            override fun getFormat() = ImageFormat.JPEG
            override fun getWidth() = bitmap.width
            override fun getHeight() = bitmap.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Image.Plane>(plane)
            override fun close() {}
        }
        // The proxy's own plane list is empty, so code reading this frame gets its pixels through
        // getImage(). The crop covers the whole bitmap.
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = image.format
            override fun getHeight() = bitmap.height
            override fun getWidth() = bitmap.width
            override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
            /**
             * Empty tags, zero timestamp and rotation, and an identity matrix.
             */
            override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
            override fun getImage() = image
        }
    }

    @Test
    @Config(shadows = [SurfaceViewWithSurface::class])
    fun torchLightsTheBoundCameraAndTheShutterCapturesItsFrame() {
        // Button 0 opens the celebrity service on the back camera.
        val camera = cameraWithDevices(0, 0)
        // The view finder has a bitmap only once preview frames reach its surface.
        waitFor("the preview") { camera.binding.viewFinder.bitmap != null }
        // Flash marks itself selected and asks the bound camera for the torch, which needs
        // cameraReady.
        camera.binding.Flash.performClick()
        assertTrue(camera.binding.Flash.isSelected && camera.cameraReady)
        // The torch state LiveData reports ON once the camera has applied the request.
        waitFor("the torch") { camera.cameraController!!.cameraInfo.torchState.value == TorchState.ON }
        // SelectedServiceIndicator acts as the shutter; the captured photoFile is sent to the
        // celebrity service.
        camera.binding.SelectedServiceIndicator.performClick()
        waitFor("the celebrity result") { camera.viewModel.celebrityResultFlow.value is UiState.Content }
        assertTrue(camera.viewModel.photoFile!!.length() > 0)
    }

    @Test
    fun ethnicityWithoutAFaceSaysFaceNotFound() {
        val camera = frontCamera()
        // A frame with no image behind it is closed at once, so that the next one can come.
        var closed = false
        // Delegation takes every member from a real frame except these two; getImage returning
        // null makes it a frame with no image.
        analyzer(camera)!!.analyze(object : ImageProxy by frame(picture(null)) {
            override fun getImage(): Image? = null
            override fun close() { closed = true }
        })
        // closed is read right after analyze returns, so the close has to happen during that call.
        assertTrue(closed)
        // A full frame of the plain disk, with nothing like a face in it.
        analyzer(camera)!!.analyze(frame(picture(null)))
        // Runs the work the analysis posted to the main looper before the photo is picked.
        shadowOf(Looper.getMainLooper()).idle()
        pick(camera, photo(null))
        waitFor("the alert") { dialogMessage() != null }
        // With no face seen, the alert shows the nationNoFace text from the resultFlow content.
        val noFace = (camera.viewModel.resultFlow.value as UiState.Content).data.nationNoFace
        assertEquals(noFace, dialogMessage())
    }

    @Test
    fun textIsReadTranslatedAndShown() {
        // Button 1 opens the text service, carousel index 3.
        val camera = camera(1, 3)
        val (search, list) = languagePicker(camera)
        search.setText("Deutsch")
        waitFor("the filtered list") { list.adapter!!.itemCount == 1 }
        list.tapFirst()
        waitFor("German") { camera.viewModel.selectedLanguage?.lang == "de" }
        // The picture's text is read from the photo and sent for translation into the picked
        // German.
        pick(camera, photo("hello world"))
        waitFor("the translation") { camera.viewModel.translationResultFlow.value is UiState.Content }
        // The translate request's text array must hold exactly the one line read from the picture.
        assertEquals(listOf("hello world"), backend.lastRequests["translate"]!!.getAsJsonArray("text").map { it.asString })
        val sheet = camera.binding.ResultViewSeparated
        assertEquals("hallo welt", sheet.translatedText.text.toString())
        // The title toggles between the original and the translation.
        sheet.title.performClick()
        assertEquals("hello world", sheet.translatedText.text.toString())
        sheet.title.performClick()
        assertEquals("hallo welt", sheet.translatedText.text.toString())
    }

    @Test
    fun aPhotoWithoutTextSaysTextNotFound() {
        val camera = camera(1, 3)
        // The plain disk has no text to read.
        pick(camera, photo(null))
        waitFor("the alert") { dialogMessage() != null }
        // The alert's message is the textNotFound text that alertAppFlow carries.
        assertEquals((camera.viewModel.alertAppFlow.value as UiState.Content).data.textNotFound, dialogMessage())
    }

    @Test
    fun freeUserPastTheLimitGetsThePaywall() {
        val camera = camera(0, 0)
        // Three free results in a row. Each sheet is closed so the flow returns to Loading;
        // otherwise the previous Content would satisfy the next wait at once.
        repeat(3) {
            pick(camera, photo(null))
            waitFor("result ${it + 1}") { camera.viewModel.celebrityResultFlow.value is UiState.Content }
            camera.binding.ResultView.findViewById<android.view.View>(com.optimum.easylens.R.id.ResultClose).performClick()
            waitFor("the sheet to close") { camera.viewModel.celebrityResultFlow.value is UiState.Loading }
        }
        // The fourth pick, past the three results, opens LandingFragment under the tag
        // FragmentLanding.
        pick(camera, photo(null))
        waitFor("the paywall") { camera.supportFragmentManager.findFragmentByTag("FragmentLanding") is LandingFragment }
    }
}

/** The camera screen's own controls: service text and overlay, and the language picker. */
@RunWith(RobolectricTestRunner::class)
class CameraScreenJourneyTest : Journey() {

    @Test
    fun serviceTorchAndLanguagePicker() {
        // Opened without camera(), so the test does not wait for the carousel to settle; button 1
        // is the text service.
        val camera = tapService<CameraActivity>(startToDashboard(), 1)
        waitFor("the languages") { camera.viewModel.selectedLanguage != null }
        // Index 3 selects text, whose label reads "Translate" and which hides the overlay.
        camera.binding.TypeSelector.onServiceSelected(3)
        waitFor("the text service") { camera.binding.SelectedService.text.toString() == "Translate" }
        assertFalse(camera.binding.CameraOverlayView.isShown)
        // The celebrity service shows the crop overlay.
        camera.binding.TypeSelector.onServiceSelected(0)
        waitFor("the celebrity service") { camera.binding.CameraOverlayView.visibility == android.view.View.VISIBLE }
        val overlay = camera.binding.CameraOverlayView
        // cropBounds is computed from the overlay's size, so it only makes sense after layout.
        waitFor("the overlay's layout") { overlay.width > 0 }
        val crop = overlay.cropBounds.rect
        // The crop must lie strictly inside the overlay on all four sides.
        assertTrue("$crop in ${overlay.width}x${overlay.height}", crop.left > 0 && crop.top > 0 && crop.right < overlay.width && crop.bottom < overlay.height)
        // Dragging the top edge (not a corner) up by 20 px moves that edge alone.
        val (top, bottom) = crop.top to crop.bottom
        // The touch lands 5 px above the top edge at its horizontal centre, far from both corners,
        // so only that edge is grabbed.
        overlay.touch(MotionEvent.ACTION_DOWN, crop.centerX(), top - 5)
        // Moving from top - 5 to top - 25 drags the edge up by 20 px.
        overlay.touch(MotionEvent.ACTION_MOVE, crop.centerX(), top - 25)
        overlay.touch(MotionEvent.ACTION_UP, crop.centerX(), top - 25)
        // A half-pixel tolerance on the moved top; the bottom must not move at all.
        assertEquals(top - 20, overlay.cropBounds.rect.top, 0.5f)
        assertEquals(bottom, overlay.cropBounds.rect.bottom, 0f)

        // A service button whose press the carousel takes over for a scroll (a cancel) is not clicked.
        val carousel = camera.binding.TypeSelector.carousel
        val services = carousel.adapter as CarouselAdapter
        val clicked = mutableListOf<Int>()
        // The adapter's own listener is kept, so the wrapper records each position and still
        // scrolls to it.
        val scrollTo = services.itemClickListener!!
        services.itemClickListener = { clicked += it; scrollTo(it) }
        val button = carousel.getChildAt(0)
        // DOWN then CANCEL is what a button receives when its parent takes the gesture over for a
        // scroll.
        button.touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        button.touch(MotionEvent.ACTION_CANCEL, 5f, 5f)
        assertEquals(emptyList<Int>(), clicked)
        // DOWN then UP at the same point is a tap, so exactly one click with the button's adapter
        // position is expected.
        button.touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        button.touch(MotionEvent.ACTION_UP, 5f, 5f)
        assertEquals(listOf(carousel.getChildAdapterPosition(button)), clicked)

        val (search, list) = languagePicker(camera)
        // The unfiltered count, which the filtered counts below must stay under.
        val all = list.adapter!!.itemCount
        // The picker's view made again (as on a return from the back stack) lists each language once.
        val picker = camera.supportFragmentManager.fragments.first { it is app.language.LanguagesFragment }
        camera.supportFragmentManager.beginTransaction().detach(picker).commitNow()
        camera.supportFragmentManager.beginTransaction().attach(picker).commitNow()
        // open = false because the picker is still on the back stack.
        val (search2, list2) = languagePicker(camera, open = false)
        search2.setText("Deutsch")
        // Waits for the filter to apply, then requires exactly one German row.
        waitFor("the filtered list") { list2.adapter!!.itemCount < all }
        assertEquals(1, list2.adapter!!.itemCount)
        // "Deu" may match more than one language, but at least one and fewer than all.
        search2.setText("Deu")
        waitFor("the filtered list") { list2.adapter!!.itemCount in 1 until all }
        // The first row for "Deu" must be German, as the wait for "de" shows.
        list2.tapFirst()
        waitFor("the picked language") { camera.viewModel.selectedLanguage?.lang == "de" }
        // The toolbar shows the picked language's name.
        assertEquals(camera.viewModel.selectedLanguage!!.name, camera.binding.toolbar.language.text.toString())
    }
}

/** Sends the view one touch event at (x, y). */
private fun android.view.View.touch(action: Int, x: Float, y: Float) {
    // Down time, event time and meta state are all 0. x and y are in the view's own frame, as
    // dispatchTouchEvent receives them.
    dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}

/** Opens the camera's language picker from its toolbar: its search field and its list. */
private fun Journey.languagePicker(camera: CameraActivity, open: Boolean = true): Pair<android.widget.EditText, androidx.recyclerview.widget.RecyclerView> {
    // Skipped when the picker is already shown and only its views are needed.
    if (open) camera.binding.toolbar.languageContainer.performClick()
    waitFor("the picker") { camera.supportFragmentManager.fragments.any { it is app.language.LanguagesFragment } }
    // The first LanguagesFragment's view; requireView throws if it has none.
    val picker = camera.supportFragmentManager.fragments.first { it is app.language.LanguagesFragment }.requireView()
    return picker.findViewById<android.widget.EditText>(com.optimum.easylens.R.id.LangugeEditText) to
        picker.findViewById(com.optimum.easylens.R.id.LanguageList)
}

/** Lays the list out and taps its first row. */
private fun androidx.recyclerview.widget.RecyclerView.tapFirst() {
    // measure(0, 0) measures without bounds, and the 1000 x 2000 layout creates the rows. Child 0
    // is the first row, since the list has not scrolled.
    measure(0, 0); layout(0, 0, 1000, 2000)
    getChildAt(0).performClick()
}

/** Robolectric's SurfaceView holder has no Surface; this one hands out an image reader's, as a display would. */
@Implements(android.view.SurfaceView::class)
class SurfaceViewWithSurface : ShadowSurfaceView() {
    /**
     * A 640 x 480 RGBA reader holding up to two images, created lazily on the first holder
     * request, one per shadowed view.
     */
    private val reader by lazy { android.media.ImageReader.newInstance(640, 480, android.graphics.PixelFormat.RGBA_8888, 2) }

    @Implementation
    override fun getHolder(): android.view.SurfaceHolder =
        object : android.view.SurfaceHolder by fakeSurfaceHolder { override fun getSurface() = reader.surface }
}
