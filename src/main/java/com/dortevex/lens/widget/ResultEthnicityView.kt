/*
 * A result panel with a loading area, a scrollable content area holding a country list, an
 * analyzing label and a close button. showLoading switches between the loading and content areas,
 * and setLocalizationText changes the label. The close button's click goes to a listener object
 * built around this view.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.optimum.easylens.R
import app.result.widgets.EthnicityAdapter
import app.result.widgets.EthnicityViewClickListener

class ResultEthnicityView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val countriesList: RecyclerView
    val countryAdapter = EthnicityAdapter()
    val loadingView: FrameLayout
    val contentView: NestedScrollView
    private val analyzingText: TextView
    val closeButton: ImageButton

    @JvmField
    var closeClick: (() -> Unit)? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_result_view)

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_result_ethnicity, this, true
        )
        countriesList = view.findViewById(R.id.Countries)

        loadingView = view.findViewById(R.id.ResultEthnicityLoading)
        contentView = view.findViewById(R.id.ResultEthnicityContent)

        val analyzingView = view.findViewById<LinearLayout>(R.id.ResultEthnicityAnalyzing)
        // The label is looked up inside the analyzing container, so the search stays within that
        // subtree.
        analyzingText = analyzingView.findViewById(R.id.ViewAnalyzingText)

        closeButton = view.findViewById(R.id.ResultEthnicityClose)
        closeButton.setOnClickListener(EthnicityViewClickListener(this))
    }

    fun showLoading(show: Boolean) {
        loadingView.isVisible = show
        // isInvisible hides the content but keeps its space in the layout while loading.
        contentView.isInvisible = show
    }

    fun setLocalizationText(text: String) {
        analyzingText.text = text
    }
}
