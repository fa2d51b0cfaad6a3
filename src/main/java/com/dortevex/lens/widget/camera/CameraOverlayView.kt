/*
 * Draws a movable crop frame over the view and lets a single finger resize or drag it. On the
 * first changed layout, bounds is set to the whole measured view and cropBounds.rect is placed
 * inset from every edge. onDraw shades the area between bounds and the crop rectangle, strokes
 * corner brackets and fills a small triangle near the top-right corner. A one-finger DOWN picks a
 * CropHandle by hit-testing corners, then the interior, then the edges; MOVE reshapes the
 * rectangle through that handle and writes it back to cropBounds.rect; UP or CANCEL drops the
 * handle. Touches with more than one pointer go to multiTouchListener and set multiTouchActive,
 * which makes single-finger events be ignored while it stays set.
 */
package com.dortevex.lens.widget.camera

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.MotionEvent
import android.view.View
import com.optimum.easylens.R.styleable as Styleable
import app.camera.overlay.CameraOverlayResetRunnable
import app.camera.overlay.CropBounds
import app.camera.overlay.CropHandle
import app.camera.overlay.CropHandle.HandleType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Needs an attribute set because init reads the shade color from the CameraOverlayView styleable.
 */
class CameraOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Null until the first changed layout, then the full view area; it limits both shading and
     * dragging, and while it is null nothing is shaded and MOVE leaves the rectangle as it was.
     */
    var bounds: RectF? = null
    /**
     * Chosen on ACTION_DOWN; null when the touch missed the frame or after UP/CANCEL, and then
     * MOVE only stops the parent from intercepting.
     */
    private var touchHandle: CropHandle? = null

    /**
     * Written by onMeasure and read by onLayout, so a measure pass must come before the first
     * layout.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f

    private val shadePaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
        color = Color.WHITE
    }
    private val handlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * Starts at the default ratio with a 40px minimum per side and a maximum of 99999px per side.
     */
    val cropBounds = CropBounds().apply {
        ratioWidth = CropBounds.DEFAULT_RATIO_WIDTH
        ratioHeight = CropBounds.DEFAULT_RATIO_HEIGHT
        minWidth = 40f
        minHeight = 40f
        maxWidth = 99999f
        maxHeight = 99999f
    }
    /**
     * Tolerance in pixels, 32dp, passed to every corner and edge hit test.
     */
    private var hitRadius = TOUCH_RADIUS
    @JvmField
    val multiTouchActive = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    private val resetTouchRunnable: Runnable

    /**
     * Each dp size is converted once, when the companion loads, using the system display metrics
     * rather than this view's context.
     */
    companion object {
        @JvmField
        val RECT_INSET = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 42f, systemDisplayMetrics)

        @JvmField
        val CORNER_OFFSET = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 3f, systemDisplayMetrics)

        @JvmField
        val STROKE_WIDTH = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 3f, systemDisplayMetrics)

        @JvmField
        val CORNER_GAP = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 5f, systemDisplayMetrics)

        @JvmField
        val CORNER_LENGTH = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 35f, systemDisplayMetrics)

        @JvmField
        val TOUCH_RADIUS = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 32f, systemDisplayMetrics)

        /**
         * Getter without a backing field, so it can be used by the initializers above it.
         */
        @JvmStatic
        private val systemDisplayMetrics: DisplayMetrics
            get() = Resources.getSystem().displayMetrics

    }

    var multiTouchListener: MultiTouchListener? = null

    init {
        context.theme.obtainStyledAttributes(attrs, Styleable.CameraOverlayView, 0, 0).apply {
            try {
                // Index 0 of the styleable; if the attribute is absent, the default is black at
                // alpha 0x77 (119 of 255, roughly 47% opaque).
                shadePaint.color = getColor(0, Color.argb(0x77, 0, 0, 0))
            } finally {
                // In finally, so the typed array is released even if reading the color throws.
                recycle()
            }
        }
        resetTouchRunnable = CameraOverlayResetRunnable(this)
    }

    /**
     * EXACTLY returns the parent's size, AT_MOST returns the smaller of desiredSize and that size,
     * and UNSPECIFIED keeps desiredSize.
     */
    private fun measureDimension(spec: Int, desiredSize: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        var result = desiredSize
        when (mode) {
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.AT_MOST  -> result = min(result, size)
        }
        return result
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return
        val crop = cropBounds.displayRect()
        val b = bounds

        if (b != null) {
            // The top and bottom bands span the full width, while the side bands only cover the
            // height between crop.top and crop.bottom, so no area is shaded twice.
            canvas.drawRect(b.left, b.top, b.right, crop.top, shadePaint)
            canvas.drawRect(b.left, crop.bottom, b.right, b.bottom, shadePaint)
            canvas.drawRect(b.left, crop.top, crop.left, crop.bottom, shadePaint)
            canvas.drawRect(crop.right, crop.top, b.right, crop.bottom, shadePaint)
        }

        // At density 1: half stroke 1.5, cornerMargin 6.5, cornerOffsetPrivate 4.5, so innerGap is
        // -2 and ext is -0.5.
        val borderW = borderPaint.strokeWidth / 2
        val cornerMargin = CORNER_GAP + borderW
        val cornerOffsetPrivate = CORNER_OFFSET * 1.5f
        val innerGap = cornerOffsetPrivate - cornerMargin

        val frame = cropBounds.displayRect()
        // The bracket lines sit innerGap outside each edge of the frame; with a negative innerGap
        // they fall inside it.
        val outerLeft = frame.left - innerGap
        val outerRight = frame.right + innerGap
        val outerBottom = frame.bottom + innerGap
        val outerTop = frame.top - innerGap

        val ext = borderW + innerGap
        val cornerLen = CORNER_LENGTH

        // Two lines per corner, one vertical and one horizontal, each running CORNER_LENGTH along
        // the frame from the corner.
        canvas.drawLine(outerLeft, frame.top - ext, outerLeft, frame.top + cornerLen, borderPaint)
        canvas.drawLine(frame.left - ext, outerTop, frame.left + cornerLen, outerTop, borderPaint)
        canvas.drawLine(outerRight, frame.top - ext, outerRight, frame.top + cornerLen, borderPaint)
        canvas.drawLine(frame.right + ext, outerTop, frame.right - cornerLen, outerTop, borderPaint)
        canvas.drawLine(outerLeft, frame.bottom + ext, outerLeft, frame.bottom - cornerLen, borderPaint)
        canvas.drawLine(frame.left - ext, outerBottom, frame.left + cornerLen, outerBottom, borderPaint)
        canvas.drawLine(outerRight, frame.bottom + ext, outerRight, frame.bottom - cornerLen, borderPaint)
        canvas.drawLine(frame.right + ext, outerBottom, frame.right - cornerLen, outerBottom, borderPaint)

        // Filled triangle in the top-right corner
        val triangleSize = (cornerLen * 0.6f).toInt()
        // At density 1, cornerLen is 35, so triangleSize is 21 and handleInset is 7, which puts
        // the triangle's left x at outerRight - 28.
        val handleInset = (cornerLen * 0.2f).toInt().toFloat()
        val handleLeft = (outerRight - triangleSize - handleInset).toInt()
        val handleTop = (outerTop + handleInset).toInt()
        // The points give a right triangle whose right angle is at the top-right (pr), with the
        // hypotenuse from pl down to pu.
        val pl = Point(handleLeft, handleTop)
        val pu = Point(handleLeft + triangleSize, handleTop + triangleSize)
        val pr = Point(handleLeft + triangleSize, handleTop)
        val fillPath = Path()
        fillPath.fillType = Path.FillType.EVEN_ODD
        fillPath.moveTo(pl.x.toFloat(), pl.y.toFloat())
        fillPath.lineTo(pu.x.toFloat(), pu.y.toFloat())
        fillPath.lineTo(pr.x.toFloat(), pr.y.toFloat())
        fillPath.close()
        canvas.drawPath(fillPath, handlePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only on the first changed layout, so later layouts keep the user's crop rectangle.
        if (changed && bounds == null) {
            bounds = RectF(0f, 0f, viewWidth, viewHeight)
            // For example, a 1080x1920 view at density 2.625 gives a rect of (110.25, 110.25,
            // 969.75, 1809.75).
            cropBounds.rect.set(RECT_INSET, RECT_INSET, viewWidth - RECT_INSET, viewHeight - RECT_INSET)
            cropBounds.layoutRight = right
            cropBounds.layoutBottom = bottom
            cropBounds.scaleX = 1.18f
            cropBounds.scaleY = 1.18f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 2000 px is used only when the parent imposes no exact size, or caps it above 2000.
        val measuredWidth = measureDimension(widthMeasureSpec, 2000)
        val measuredHeight = measureDimension(heightMeasureSpec, 2000)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // Consumed and forwarded without any crop handling, and the flag stays set until something
        // clears it.
        if (event.pointerCount > 1) {
            multiTouchListener?.onMultiTouch(event)
            multiTouchActive.set(true)
            return true
        }

        // Clears the multi-touch state after a short delay
        handler.postDelayed(resetTouchRunnable, 400L)

        // While a multi-pointer gesture is flagged, single-pointer events are not consumed at all.
        if (multiTouchActive.get()) {
            return false
        }

        when(event.action) {
            // Corners are tested first, so a touch within hitRadius of a corner picks that corner
            // even when it is also inside the rectangle or near an edge.
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val r = hitRadius
                var h = HandleType.OUT_OF_AREA
                val rect = cropBounds.rect
                if (cropBounds.isInCorner(x, y, rect.left, rect.top, r)) {
                    h = HandleType.TOP_LEFT
                } else if (cropBounds.isInCorner(x, y, rect.right, rect.top, r)) {
                    h = HandleType.TOP_RIGHT
                } else if (cropBounds.isInCorner(x, y, rect.left, rect.bottom, r)) {
                    h = HandleType.BOTTOM_LEFT
                } else if (cropBounds.isInCorner(x, y, rect.right, rect.bottom, r)) {
                    h = HandleType.BOTTOM_RIGHT
                } else {
                    val l = rect.left
                    val t = rect.top
                    val ri = rect.right
                    val b = rect.bottom
                    // Strict comparisons, so a touch exactly on an edge line is not CENTER and
                    // falls through to the edge tests.
                    var inCenter = x > l && x < ri
                    inCenter = inCenter && y > t && y < b
                    if (inCenter) {
                        h = HandleType.CENTER
                    } else if (cropBounds.isOnHorizontalEdge(x, y, l, ri, t, r)) {
                        h = HandleType.TOP
                    } else if (cropBounds.isOnHorizontalEdge(x, y, l, ri, b, r)) {
                        h = HandleType.BOTTOM
                    } else if (cropBounds.isOnVerticalEdge(x, y, l, t, b, r)) {
                        h = HandleType.LEFT
                    } else if (cropBounds.isOnVerticalEdge(x, y, ri, t, b, r)) {
                        h = HandleType.RIGHT
                    }
                }
                // The handle records the touch point; a miss leaves touchHandle null, so MOVE
                // events do not change the frame.
                touchHandle = if (h == HandleType.OUT_OF_AREA) null else CropHandle(h, cropBounds, x, y)
                if (touchHandle != null) {
                    invalidate()
                }
                // DOWN is consumed even on a miss, so the rest of the gesture still reaches this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val tx = event.x
                val ty = event.y
                val handle: CropHandle? = touchHandle
                if (handle != null) {
                    val crop = cropBounds.displayRect()
                    val b = bounds
                    if (b != null) {
                        // Widths are truncated to Int before they are passed to the right and
                        // bottom updates.
                        val boundaryWidth = b.width().toInt()
                        val boundaryHeight = b.height().toInt()
                        // Target point is the finger plus the handle's stored offset.
                        val x = tx + handle.touchOffset.x
                        val y = ty + handle.touchOffset.y
                        when (handle.handleType) {
                            HandleType.CENTER -> {
                                // Delta moves the crop center onto the target point.
                                var deltaLeft = x - crop.centerX()
                                var deltaTop = y - crop.centerY()

                                val left = crop.left + deltaLeft
                                val right = crop.right + deltaLeft
                                // When the shifted frame would leave the bounds, the step is
                                // damped and half of it is subtracted from the offset, e.g.
                                // deltaLeft 21 becomes 20 and touchOffset.x drops by 10.
                                if (left < 0 || right > boundaryWidth || left < b.left || right > b.right) {
                                    deltaLeft /= 1.05f
                                    handle.touchOffset.x -= deltaLeft / 2.toInt()
                                }

                                val top = crop.top + deltaTop
                                val bottom = crop.bottom + deltaTop
                                if (top < 0 || bottom > boundaryHeight || top < b.top || bottom > b.bottom) {
                                    deltaTop /= 1.05f
                                    handle.touchOffset.y -= deltaTop / 2.toInt()
                                }

                                crop.offset(deltaLeft, deltaTop)
                                // Within 7px of a bounds edge, the frame snaps flush to it; for
                                // example, with b.left 0 and crop.left 5, it shifts by -5.
                                if (crop.left < b.left + 7f)
                                    crop.offset(b.left - crop.left, 0f)
                                if (crop.top < b.top + 7f)
                                    crop.offset(0f, b.top - crop.top)
                                if (crop.right > b.right - 7f)
                                    crop.offset(b.right - crop.right, 0f)
                                if (crop.bottom > b.bottom - 7f)
                                    crop.offset(0f, b.bottom - crop.bottom)
                            }
                            HandleType.TOP_LEFT -> {
                                // Corner handles move two edges through CropHandle, each given
                                // bounds and a 7px margin; right and bottom updates also take the
                                // truncated bounds size.
                                handle.updateTop(crop, y, b, 7f)
                                handle.updateLeft(crop, x, b, 7f)
                            }
                            HandleType.TOP_RIGHT -> {
                                handle.updateTop(crop, y, b, 7f)
                                handle.updateRight(crop, x, b, boundaryWidth, 7f)
                            }
                            HandleType.BOTTOM_LEFT -> {
                                handle.updateBottom(crop, y, b, boundaryHeight, 7f)
                                handle.updateLeft(crop, x, b, 7f)
                            }
                            HandleType.BOTTOM_RIGHT -> {
                                handle.updateBottom(crop, y, b, boundaryHeight, 7f)
                                handle.updateRight(crop, x, b, boundaryWidth, 7f)
                            }
                            HandleType.TOP -> handle.updateTop(crop, y, b, 7f)
                            HandleType.BOTTOM -> handle.updateBottom(crop, y, b, boundaryHeight, 7f)
                            HandleType.LEFT -> handle.updateLeft(crop, x, b, 7f)
                            HandleType.RIGHT -> handle.updateRight(crop, x, b, boundaryWidth, 7f)

                            else -> {}
                        }
                    }

                    // The edited rectangle becomes the stored crop, so the next displayRect, draw
                    // and hit test all use it.
                    cropBounds.rect.set(crop)
                    invalidate()
                }

                // Repeated on each MOVE so a scrolling parent cannot take over the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Lets the parent intercept again once the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
                if (touchHandle != null) {
                    touchHandle = null
                    invalidate()
                }
                return true
            }
        }
        // Other actions, such as pointer up or down events, are not consumed.
        return false
    }

    /**
     * Receives each raw event that has more than one pointer, before multiTouchActive is set.
     */
    interface MultiTouchListener {
        fun onMultiTouch(event: MotionEvent)
    }
}
