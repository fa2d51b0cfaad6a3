package com.dortevex.lens.widget.service_selector_view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.services.carousel.CarouselAdapter
import f.y.d.p_2

class HorizontalCarouselRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    companion object {
        private const val INITIAL_POSITION = 0
    }

    interface ServiceSelectListener {
        fun onServiceSelected(layoutIndex: Int)
        fun onSelectionCleared()
    }

    var serviceSelectListener: ServiceSelectListener? = null

    private var carouselAdapter: CarouselAdapter? = null

    private val smoothScroller = CarouselSmoothScroller(context)
    private val snapHelper = p_2()
    private val carouselLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    private var selectedPosition = -1

    init {
        // Items draw into the padding instead of being cut off at it.
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    class CarouselSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, four times the library's default 25/densityDpi, so scrolls
            // run slower: at 480 dpi, 100/480 ≈ 0.21 ms per pixel, or about 208 ms for 1000 px.
            return 100f / displayMetrics.densityDpi
        }
    }

}
