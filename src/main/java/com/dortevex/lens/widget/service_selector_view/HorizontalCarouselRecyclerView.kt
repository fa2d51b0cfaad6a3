/*
 * Makes a RecyclerView a horizontal, snapping carousel of services. setUp wires a horizontal
 * LinearLayoutManager, a CarouselAdapter over the given list and a LinearSnapHelper, makes the
 * selector the listener and posts two runnables, the second only after the next layout. Taps reach
 * one shared smooth scroller through the adapter's click listener.
 */
package com.dortevex.lens.widget.service_selector_view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.services.carousel.CarouselAdapter
import androidx.recyclerview.widget.LinearSnapHelper
import app.services.carousel.CarouselInitRunnable
import app.services.carousel.CarouselScrollToSelectedRunnable

class HorizontalCarouselRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    companion object {
        const val INITIAL_POSITION = 0
    }

    interface ServiceSelectListener {
        fun onServiceSelected(layoutIndex: Int)
        fun onSelectionCleared()
    }

    var serviceSelectListener: ServiceSelectListener? = null

    private var carouselAdapter: CarouselAdapter? = null

    /**
     * One instance serves every tap; each click sets its target before starting it.
     */
    private val smoothScroller = CarouselSmoothScroller(context)
    val snapHelper = LinearSnapHelper()
    private val carouselLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    private var selectedPosition = -1

    init {
        // Lets items draw over the padding, so they stay visible while scrolled through it.
        clipToPadding = false
        // No edge glow or stretch when the end of the list is reached.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** Shows the services in this order; a tap on one scrolls it to the centre, where it is selected. */
    fun setUp(activeServices: List<Int>, selector: ServiceTypeSelector) {
        layoutManager = carouselLayoutManager
        carouselAdapter = CarouselAdapter(activeServices).apply {
            itemClickListener = { position ->
                smoothScroller.targetPosition = position
                carouselLayoutManager.startSmoothScroll(smoothScroller)
            }
        }
        adapter = carouselAdapter
        snapHelper.attachToRecyclerView(this)
        serviceSelectListener = selector
        post(CarouselInitRunnable(this, activeServices))
        // The scroll to the selected service starts only once the centring padding is laid out;
        // started earlier it stops short and the snap settles on another service.
        post { doOnNextLayout { post(CarouselScrollToSelectedRunnable(activeServices, selector, this)) } }
    }

    class CarouselSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 400 dpi that is 0.25 ms, so 1000 px take 250 ms, four
            // times slower than the LinearSmoothScroller default of 25/dpi.
            return 100f / displayMetrics.densityDpi
        }
    }

}
