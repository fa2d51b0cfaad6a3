/*
 * Static helpers that Java code calls for launching coroutines, building Hilt view model
 * factories, running Hilt checks, and converting images and numbers. Both launch forms share one
 * path: launchTask wraps its block and calls launch, which fills in defaults and calls
 * scope.launch. The three activity factory helpers return the same kind of factory. scaleBitmap
 * and writeBitmap together shrink an image and store it as a JPEG.
 */
package app.other.data

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

/** The app's shared helpers for coroutines, Hilt factories and small conversions, callable from Java. */
object CoroutineUtils {

    /** scope.launch(block), in the form that Java callers use (context, start and mask are optional). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    @JvmName("launch")
    fun launchTask(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend () -> Unit, mask: Int, marker: Any?
    ): Job = launch(scope, context, start, { block() }, mask, marker)

    /**
     * CoroutineScope adds a Job when the context has none, so the whole scope can be cancelled at
     * once.
     */
    @JvmStatic
    fun createScope(context: CoroutineContext) = CoroutineScope(context)

    /**
     * Hilt's factory builds the component's view models and passes any others to delegate.
     */
    @JvmStatic
    fun createViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)

    /**
     * Both this and hiltViewModelFactory only call createViewModelFactory, so all three return the
     * same kind of factory.
     */
    @JvmStatic
    fun createHiltViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) =
        createViewModelFactory(activity, delegate)

    @JvmStatic
    fun hiltViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) =
        createViewModelFactory(activity, delegate)

    @JvmStatic
    fun wrapViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /**
     * Returns true when Hilt's FragmentGetContextFix is disabled for the given context.
     */
    @JvmStatic
    fun isContextAvailable(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /**
     * Throws IllegalStateException with message when condition is false.
     */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    /**
     * Follows the context up to the Application it belongs to.
     */
    @JvmStatic
    fun asApplication(context: Context): Application = Contexts.getApplication(context)

    /** The texts to translate, as the translate request sends them. */
    @JvmStatic
    fun prepareImage(text: String): List<String> = listOf(text)

    /** Scales the bitmap down to fit inside maxWidth x maxHeight, keeping its aspect ratio. */
    fun scaleBitmap(bitmap: android.graphics.Bitmap, maxWidth: Float, maxHeight: Float): android.graphics.Bitmap {
        // Never enlarges the bitmap. For example, 4000 x 3000 fitted into 1000 x 1000 gives min(1,
        // 0.25, 0.333) = 0.25, so the result is 1000 x 750.
        val scale = minOf(1f, maxWidth / bitmap.width, maxHeight / bitmap.height)
        // Each side is kept at 1 pixel or more, because createScaledBitmap rejects 0. The true
        // flag asks for filtering while scaling.
        return android.graphics.Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt().coerceAtLeast(1), (bitmap.height * scale).roundToInt().coerceAtLeast(1), true)
    }

    /** Writes the bitmap to the file as JPEG. */
    fun writeBitmap(bitmap: android.graphics.Bitmap, file: java.io.File) {
        // Missing parent folders are created first; the result of that call is not checked.
        file.parentFile?.mkdirs()
        // Quality is 90 out of 100. use closes the stream even when compress throws, and an
        // existing file is overwritten.
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Halves round upward: 2.5 gives 3 and -2.5 gives -2. NaN throws.
     */
    @JvmStatic
    fun toRoundedInt(value: Float): Int = value.roundToInt()

    /**
     * Suspends without blocking the thread, and throws if the coroutine is cancelled while
     * waiting.
     */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
