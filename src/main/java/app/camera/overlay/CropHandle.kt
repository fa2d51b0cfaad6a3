package app.camera.overlay

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Touch handle of a crop area, holding the offset between the touch point
 * and the edge or corner it moves.
 *
 * TOP_LEFT --- TOP --- TOP_RIGHT
 *  |                        |
 * LEFT         CENTER     RIGHT
 *  |                        |
 * BOTTOM_LEFT - BOTTOM - BOTTOM_RIGHT
 *
 */
class CropHandle(
    type: HandleType,
    cropOverlayHandler: CropBounds,
    originX: Float,
    originY: Float
) {
    /**
     * Describes the identifier of the edge or corner of the crop handle.
     */
    enum class HandleType {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        OUT_OF_AREA
    }

    var handleType: HandleType
    var touchOffset: PointF
    var minWidth = 0f
    var minHeight = 0f
    var maxWidth = 0f
    var maxHeight = 0f

    /**
     * Each limit combines the overlay's bound with the image size divided by its scale. minWidth
     * takes the larger, maxWidth the smaller. E.g. imageWidth 600, scaleX 2 and overlay minWidth
     * 100 give 300. A zero scale gives infinite limits.
     */
    init {
        handleType = type
        touchOffset = PointF()
        minWidth =
            max(cropOverlayHandler.minWidth, cropOverlayHandler.imageWidth / cropOverlayHandler.scaleX)
        minHeight =
            max(cropOverlayHandler.minHeight, cropOverlayHandler.imageHeight / cropOverlayHandler.scaleY)
        maxWidth =
            min(cropOverlayHandler.maxWidth, cropOverlayHandler.imageMaxWidth / cropOverlayHandler.scaleX)
        maxHeight =
            min(cropOverlayHandler.maxHeight, cropOverlayHandler.imageMaxHeight / cropOverlayHandler.scaleY)
        val bounds = cropOverlayHandler.toRectF()
        var x = 0f
        var y = 0f
        // The offset is the grabbed point minus the touch origin, so adding it to later touch
        // points keeps the edge where the finger first took it. E.g. left 100 touched at 110 gives
        // x = -10.
        when (handleType) {
            HandleType.TOP_LEFT -> {
                x = bounds.left - originX
                y = bounds.top - originY
            }
            HandleType.TOP_RIGHT -> {
                x = bounds.right - originX
                y = bounds.top - originY
            }
            HandleType.BOTTOM_LEFT -> {
                x = bounds.left - originX
                y = bounds.bottom - originY
            }
            HandleType.BOTTOM_RIGHT -> {
                x = bounds.right - originX
                y = bounds.bottom - originY
            }
            HandleType.CENTER -> {
                x = bounds.centerX() - originX
                y = bounds.centerY() - originY
            }
            // Edge handles set only their own axis. The other offset stays 0, as do both for
            // OUT_OF_AREA.
            HandleType.TOP -> y = bounds.top - originY
            HandleType.BOTTOM -> y = bounds.bottom - originY
            HandleType.LEFT -> x = bounds.left - originX
            HandleType.RIGHT -> x = bounds.right - originX
            HandleType.OUT_OF_AREA -> Unit
        }
        touchOffset.x = x
        touchOffset.y = y
    }

    /**
     * Moves the left edge of [bounds] to [x], kept within the width limits
     * and snapped onto [deviceBounds] when closer than [snapMargin].
     */
    fun updateLeft(bounds: RectF, x: Float, deviceBounds: RectF, snapMargin: Float) {
        /* Past 0, damp the move and shift the touch offset.
         */
        var newLeft = x
        // Below 0 the move is damped and the offset pulled back. E.g. x -21 becomes -20, and
        // touchOffset.x grows by about 18.2.
        if (newLeft < 0f) {
            newLeft /= 1.05f
            touchOffset.x -= newLeft / 1.1f
        }
        val deviceLeft = deviceBounds.left
        /* Past the outer bounds, shift the touch offset
         * by half the overshoot.
         */
        if (newLeft < deviceLeft) {
            touchOffset.x -= (newLeft - deviceLeft) / 2f
        }
        /* If the new left edge is close enough to the boundary,
         * snap it onto the boundary.
         */
        if (newLeft - deviceLeft < snapMargin) {
            newLeft = deviceLeft
        }
        /* If the new width is too small,
         * preserve the right edge and snap the left one.
         */
        val right = bounds.right
        if (right - newLeft < minWidth) {
            newLeft = right - minWidth
        }
        /* If the new crop width is too large, preserve the right edge
         * and snap the left one.
         */
        if (right - newLeft > maxWidth) {
            newLeft = right - maxWidth
        }
        // Snapping runs again after the width clamps, so near the device edge it wins over
        // minWidth and maxWidth. The test also holds past the edge, so the final left is never
        // below deviceBounds.left.
        if (newLeft - deviceLeft < snapMargin) {
            newLeft = deviceLeft
        }
        bounds.left = newLeft
    }

    /**
     * Moves the top edge of [bounds] to [y], kept within the height limits
     * and snapped onto [deviceBounds] when closer than [snapMargin].
     */
    fun updateTop(bounds: RectF, y: Float, deviceBounds: RectF, snapMargin: Float) {
        var newTop = y
        // Same damping, overshoot and snap steps as updateLeft, on the vertical axis.
        if (newTop < 0f) {
            newTop /= 1.05f
            touchOffset.y -= newTop / 1.1f
        }
        val deviceTop = deviceBounds.top
        if (newTop < deviceTop) {
            touchOffset.y -= (newTop - deviceTop) / 2f
        }
        if (newTop - deviceTop < snapMargin) {
            newTop = deviceTop
        }
        val bottom = bounds.bottom
        if (bottom - newTop < minHeight) {
            newTop = bottom - minHeight
        }
        if (bottom - newTop > maxHeight) {
            newTop = bottom - maxHeight
        }
        if (newTop - deviceTop < snapMargin) {
            newTop = deviceTop
        }
        bounds.top = newTop
    }

    /**
     * Mirror of updateLeft for the right edge, with widthLimit in place of 0 as the point where
     * damping starts.
     */
    fun updateRight(
        bounds: RectF,
        x: Float,
        deviceRect: RectF,
        widthLimit: Int,
        snapMargin: Float
    ) {
        var newRight = x
        if (newRight > widthLimit) {
            // E.g. widthLimit 1000 and x 1021 give 1020. The offset then shrinks by 20 / 1.1,
            // about 18.2.
            newRight = widthLimit + (newRight - widthLimit) / 1.05f
            touchOffset.x -= (newRight - widthLimit) / 1.1f
        }
        val deviceRight = deviceRect.right
        if (newRight > deviceRight) {
            touchOffset.x -= (newRight - deviceRight) / 2f
        }
        if (deviceRight - newRight < snapMargin) {
            newRight = deviceRight
        }
        val left = bounds.left
        if (newRight - left < minWidth) {
            newRight = left + minWidth
        }
        if (newRight - left > maxWidth) {
            newRight = left + maxWidth
        }
        // As on the left, the final snap wins over the width clamps, and the right edge never ends
        // past deviceRect.right.
        if (deviceRight - newRight < snapMargin) {
            newRight = deviceRight
        }
        bounds.right = newRight
    }

    /**
     * Moves the bottom edge of [bounds] to [y], kept within the height limits
     * and snapped onto [deviceRect] when closer than [snapMargin].
     */
    fun updateBottom(
        bounds: RectF,
        y: Float,
        deviceRect: RectF,
        heightLimit: Int,
        snapMargin: Float
    ) {
        var newBottom = y
        // Damps beyond heightLimit as updateRight does beyond widthLimit.
        if (newBottom > heightLimit) {
            newBottom = heightLimit + (newBottom - heightLimit) / 1.05f
            touchOffset.y -= (newBottom - heightLimit) / 1.1f
        }
        val deviceBottom = deviceRect.bottom
        if (newBottom > deviceBottom) {
            touchOffset.y -= (newBottom - deviceBottom) / 2f
        }
        if (deviceBottom - newBottom < snapMargin) {
            newBottom = deviceBottom
        }
        val top = bounds.top
        if (newBottom - top < minHeight) {
            newBottom = top + minHeight
        }
        if (newBottom - top > maxHeight) {
            newBottom = top + maxHeight
        }
        if (deviceBottom - newBottom < snapMargin) {
            newBottom = deviceBottom
        }
        bounds.bottom = newBottom
    }
}
