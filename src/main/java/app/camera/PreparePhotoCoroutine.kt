/*
 * Turns a captured photo into an upright bitmap cropped to the on-screen overlay, then passes it
 * with the given text to the view model's takePhoto. run decodes the image from its Uri and undoes
 * the EXIF orientation. It then finds the centered part of the image that the preview showed,
 * scales the overlay rectangle into image pixels, stretches it vertically and crops. For package
 * type 3, or when the Uri has no path, no bitmap is made and takePhoto receives null.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import app.camera.capture.takePhoto
import app.other.data.CoroutineUtils
import com.dortevex.lens.ui.camera.CameraActivity
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

class PreparePhotoCoroutine(
    private val activity: CameraActivity,
    private val imageUri: Uri,
    private val useOverlayRect: Boolean,
    private val text: String
) {
    fun run() {

        var bitmap: Bitmap? = null


        // For package type 3, bitmap stays null and none of the decoding or cropping below runs.
        if (activity.viewModel.selectedPackageType.value != 3) {
            val resolver = activity.contentResolver

            val viewFinder = activity.binding.viewFinder
            val overlay = activity.binding.CameraOverlayView
            val cropRect = overlay.bounds

            // With no overlay bounds the rectangle is empty, which later fails the crop-size check
            // unless useOverlayRect supplies cropBounds instead.
            val defaultRect = if (cropRect != null) {
                RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
            } else {
                RectF(0F, 0F, 0F, 0F)
            }

            val rect: RectF = if (useOverlayRect) overlay.cropBounds.getRect() else defaultRect

            val convertedRect = Rect()
            // roundOut gives the smallest integer rectangle that encloses rect, e.g. 10.2, 20.7,
            // 99.1, 200.0 becomes 10, 20, 100, 200.
            rect.roundOut(convertedRect)

            // ImageDecoder exists only from API 28, so older versions use MediaStore.getBitmap.
            val image = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(resolver, imageUri)
            } else {
                val source = ImageDecoder.createSource(resolver, imageUri)
                ImageDecoder.decodeBitmap(source)
            }

            val imagePath = imageUri.path

            // Without a file path the photo is not used at all
            val orientedBitmap = if (imagePath != null) run orientation@{
                try {
                    // Reading EXIF needs a file path; if the file can't be read, an IOException is
                    // thrown and the decoded image is used unrotated.
                    val exifInterface = ExifInterface(imagePath)
                    val orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )

                    var rotation = 0F
                    var flip = false

                    // Each EXIF value maps to a clockwise rotation plus an optional mirror, with
                    // ROTATE_270 written as -90; NORMAL or unknown values return the image
                    // unchanged.
                    when (orientation) {
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {flip = true}
                        ExifInterface.ORIENTATION_ROTATE_180 -> {rotation = 180F}
                        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                            rotation = 180F
                            flip = true
                        }
                        ExifInterface.ORIENTATION_TRANSPOSE -> {
                            rotation = 90F
                            flip = true
                        }
                        ExifInterface.ORIENTATION_ROTATE_90 -> {rotation = 90F}
                        ExifInterface.ORIENTATION_TRANSVERSE -> {
                            rotation = -90F
                            flip = true
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {rotation = -90F}

                        else -> return@orientation image
                    }

                    val matrix =  Matrix().apply {
                        // The rotation is applied first and the left-right mirror after it, e.g.
                        // TRANSPOSE rotates 90 degrees and then mirrors.
                        setRotate(rotation)
                        if (flip) postScale(-1F, 1F)
                    }

                    try {
                        // Every orientation that reaches this point sets a rotation or a mirror,
                        // so a new bitmap is produced and the source is recycled.
                        val alteredImage = Bitmap.createBitmap(image, 0,0, image.width, image.height, matrix, true)
                        image.recycle()
                        alteredImage
                    } catch (err: OutOfMemoryError) {
                        err.printStackTrace()
                        image // we don't wanna crash the app for images
                    }

                } catch (err: IOException) {
                    err.printStackTrace()
                    image
                }
            } else null

            val croppedBitmap = if (orientedBitmap != null) {

                val previewImageSize = Size(viewFinder.width, viewFinder.height)

                // Throws IllegalArgumentException if the overlay reaches past the preview view; an
                // empty rectangle at 0,0 passes.
                require(
                    convertedRect.left >= 0 &&
                            convertedRect.right <= previewImageSize.width &&
                            convertedRect.top >= 0 &&
                            convertedRect.bottom <= previewImageSize.height
                ) {
                    "Overlay is outside preview image bounds"
                }

                // Part of the full image that is visible in the preview
                val previewCropRect = run {
                    // Example: a 1080x1920 preview gives aspect 0.5625. For a 3000x4000 image,
                    // adjustedWidth is about 5333, which is more than 4000, so the sides are cut
                    // to 4000*0.5625 = 2250 wide. Centering at x 375 then gives Rect(375, 0, 2625,
                    // 4000).
                    val actualImageSize = Size(orientedBitmap.width, orientedBitmap.height)

                    val imageAspectRatio = previewImageSize.width / previewImageSize.height.toFloat()
                    var adjustedWidth = CoroutineUtils.toRoundedInt(actualImageSize.width / imageAspectRatio)

                    // In this branch adjustedWidth holds the height that the full image width
                    // needs at the preview's aspect ratio.
                    if (adjustedWidth <= actualImageSize.height) { // top and bottom is cropped

                        Size(actualImageSize.width, adjustedWidth)
                    } else { // sides are cropped

                        val adjustedHeight = actualImageSize.height
                        adjustedWidth = CoroutineUtils.toRoundedInt(adjustedHeight * imageAspectRatio)

                        Size(min(adjustedWidth, actualImageSize.width), adjustedHeight)
                    }.run {
                        val x = (actualImageSize.width - width) / 2
                        val y = (actualImageSize.height - height) / 2

                        Rect(x, y, x + width, y + height)
                    }
                }

                // Adjusting the crop to go across a larger area
                val fixedCropRect = previewCropRect.run {
                    // One ratio serves both axes because the visible region has the preview's
                    // aspect ratio; in the example, 2250/1080 ≈ 2.083 maps overlay 100, 400, 980,
                    // 1200 to 208, 833, 2042, 2500.
                    val ratio = width().toFloat() / previewImageSize.width.toFloat()
                    Rect(
                        CoroutineUtils.toRoundedInt(convertedRect.left * ratio),
                        CoroutineUtils.toRoundedInt(convertedRect.top * ratio),
                        CoroutineUtils.toRoundedInt(convertedRect.right * ratio),
                        CoroutineUtils.toRoundedInt(convertedRect.bottom * ratio)
                    )
                }.run {
                    // Every edge gets the visible area's offset. Vertical edges are also
                    // stretched: with no offset, top 500 becomes 610 and bottom 1500 becomes 1710,
                    // with bottom clamped to the image height.
                    Rect(
                        max(0, left + previewCropRect.left),
                        CoroutineUtils.toRoundedInt(top * 1.22F) + previewCropRect.top,
                        min(orientedBitmap.width, right + previewCropRect.left),
                        min(
                            orientedBitmap.height,
                            CoroutineUtils.toRoundedInt(bottom * 1.14F) + previewCropRect.top
                        )
                    )
                }

                // In the example the final rectangle is 583, 1016, 2417, 2850; an empty overlay
                // rectangle leaves left equal to right and is rejected here.
                require(fixedCropRect.left < fixedCropRect.right && fixedCropRect.top < fixedCropRect.bottom) {
                    "Cannot use negative crop"
                }

                require(!(fixedCropRect.left < 0 || fixedCropRect.top < 0
                        || fixedCropRect.bottom > orientedBitmap.height
                        || fixedCropRect.right > orientedBitmap.width
                    )
                ) { "Crop is outside the bounds of the image" }


                Bitmap.createBitmap(
                    orientedBitmap,
                    fixedCropRect.left, fixedCropRect.top,
                    fixedCropRect.width(), fixedCropRect.height()
                )
            } else null

            bitmap = croppedBitmap
        }

        // This is null for package type 3 or when the photo had no path.
        val image = bitmap;
        val message = text

        val viewModel = activity.viewModel
        val selectedLanguage = viewModel.selectedLanguage

        // Without a selected language nothing is sent, and the bitmap and text are dropped.
        if (selectedLanguage != null) {
            // takePhoto runs in the view model's scope, so it is not cancelled when the activity's
            // lifecycle ends.
            viewModel.viewModelScope.launch {
                viewModel.takePhoto(image, message, selectedLanguage)
            }
        }
    }

}
