/*
 * Inflates a layout holding a selector view and the carousel, and stands between the carousel and
 * outside code: the carousel reports selections here and they are passed on to
 * serviceSelectListener. The companion's revealWithAnimation scrolls the carousel back to the
 * first service and fades both views in.
 */
package com.dortevex.lens.widget.service_selector_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.optimum.easylens.R

class ServiceTypeSelector(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    HorizontalCarouselRecyclerView.ServiceSelectListener {

    /**
     * Set by outside code; while it is null, selections and clears are dropped.
     */
    var serviceSelectListener: HorizontalCarouselRecyclerView.ServiceSelectListener? = null
    override fun onServiceSelected(layoutIndex: Int) {
        serviceSelectListener?.onServiceSelected(layoutIndex)
    }

    override fun onSelectionCleared() {
        serviceSelectListener?.onSelectionCleared()
    }

    companion object{
        const val INITIAL_POSITION = 0

        fun revealWithAnimation(timeCarouselRecyclerView: HorizontalCarouselRecyclerView, serviceTypeSelector: ServiceTypeSelector) {
            timeCarouselRecyclerView.smoothScrollToPosition(INITIAL_POSITION)
            timeCarouselRecyclerView.visibility = View.VISIBLE
            serviceTypeSelector.selectorView.visibility = View.VISIBLE
            // The two reads of alphaAnim give each view its own animation, started in the same
            // pass.
            timeCarouselRecyclerView.startAnimation(serviceTypeSelector.alphaAnim)
            serviceTypeSelector.selectorView.startAnimation(serviceTypeSelector.alphaAnim)
        }

    }


    private val selectorView: View
    val carousel: HorizontalCarouselRecyclerView
    /**
     * Public Java field with no getter or setter; setSelectService writes the same value.
     */
    @JvmField
    var selectedService: Int = 0

    // A new fade-in animation on every access
    private val alphaAnim: AlphaAnimation
        get() {
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 500
            return alphaAnimation
        }

    fun setSelectService(selectedService: Int) {
        this.selectedService = selectedService
    }

    fun setInitialized(initialized: Boolean){

    }

    init {
        // Attaches the inflated views to this FrameLayout, so the lookups below can find them.
        LayoutInflater.from(context).inflate(com.optimum.easylens.R.layout.view_type_selector, this, true)
        selectorView = findViewById(R.id.Selector);
        carousel = findViewById(R.id.Carousel)
    }
}
