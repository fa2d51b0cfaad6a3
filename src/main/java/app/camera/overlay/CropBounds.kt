/*
 * Holds the camera overlay's crop window, together with the ratio, size limits, layout bounds and
 * scales used when its handles move. Callers read the window through copies, so a change to a
 * returned RectF never reaches rect until it is written back. The three hit tests decide whether a
 * touch lies on a corner handle or an edge handle.
 */
package app.camera.overlay

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.hypot

/** The crop window of the camera overlay, in view pixels, with the limits its handles keep. */
class CropBounds {
    @JvmField
    val rect = RectF()
    var ratioWidth = DEFAULT_RATIO_WIDTH
    var ratioHeight = DEFAULT_RATIO_HEIGHT
    var minWidth = 0f
    var minHeight = 0f
    /**
     * Float.MAX_VALUE leaves width and height unbounded until a limit is set.
     */
    var maxWidth = Float.MAX_VALUE
    var maxHeight = Float.MAX_VALUE
    var layoutRight = 0
    var layoutBottom = 0
    var scaleX = 1f
    var scaleY = 1f
    var imageWidth = 0f
    var imageHeight = 0f
    var imageMaxWidth = Float.MAX_VALUE
    var imageMaxHeight = Float.MAX_VALUE

    /** A copy of the crop window that a move may change before it is written back. */
    fun displayRect() = RectF(rect)

    fun toRectF() = RectF(rect)

    fun getRect() = RectF(rect)

    /**
     * Uses inclusive straight-line distance. For example, a touch at (3, 4) against a corner at
     * (0, 0) is 5 away, so it hits when radius is 5.
     */
    fun isInCorner(x: Float, y: Float, cornerX: Float, cornerY: Float, radius: Float) =
        hypot(x - cornerX, y - cornerY) <= radius

    /**
     * x must be strictly between left and right, so a touch level with either end fails. y may be
     * up to radius above or below edgeY.
     */
    fun isOnHorizontalEdge(x: Float, y: Float, left: Float, right: Float, edgeY: Float, radius: Float) =
        x > left && x < right && abs(y - edgeY) <= radius

    fun isOnVerticalEdge(x: Float, y: Float, edgeX: Float, top: Float, bottom: Float, radius: Float) =
        y > top && y < bottom && abs(x - edgeX) <= radius

    companion object {
        const val DEFAULT_RATIO_WIDTH = 1
        const val DEFAULT_RATIO_HEIGHT = 1
    }
}
