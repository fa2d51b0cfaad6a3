/*
 * A suspend lambda as an object; callers read resultRef.element once invoke returns.
 */
package app.core.support

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Decodes the image at uri and stores it in resultRef
class LoadBitmapLambda(
    private val resultRef: Ref.ObjectRef<Bitmap>,
    private val resolver: ContentResolver,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Below API 28 the older MediaStore call is used, because ImageDecoder exists only from P.
        // Neither branch switches dispatcher, so decoding blocks whichever thread runs the
        // coroutine. A failed read throws before resultRef is written.
        resultRef.element = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(resolver, uri)
        } else {
            val source: ImageDecoder.Source = ImageDecoder.createSource(resolver, uri)
            ImageDecoder.decodeBitmap(source)
        }
    }
}
