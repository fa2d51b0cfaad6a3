/*
 * Builds a framed result panel that shows a source/target text pair, a horizontally wrapping list
 * of related entries, a loading overlay and a close button. The constructor inflates the layout
 * into this view and looks up the child views. It also wires the related-entries adapter so that
 * picking an entry writes its pair into the two text views and then forwards it to
 * onSelectedTextListener. setLoadingState swaps between a loading view and the content, and
 * setLocalizationText fills the analyzing label. ResultRelatedData holds one pair plus a mutable
 * selection flag.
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
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import com.optimum.easylens.R

import app.result.widgets.RelatedTitleAdapter
import app.result.widgets.ResultViewActionClickListener
import app.result.widgets.ResultViewGravityProvider

class ResultView(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  val utilityView: ResultUtilityView
  private val relatedTitles: RecyclerView
  val relatedAdapter: RelatedTitleAdapter
  val loadingFrame: FrameLayout
  val contentLayout: LinearLayout
  val sourceText: TextView
  val targetText: TextView
  val bannerFrame: FrameLayout
  private val loadingObject: FrameLayout
  private val analyzingText: TextView
  private val closeButton: ImageButton
  /**
   * Receives each pair picked in the related list, after the pair has been written into sourceText
   * and targetText; when null, picks still update those two views.
   */
  var onSelectedTextListener: ((String, String) -> Unit)? = null
  @JvmField
  var closeClick: (() -> Unit)? = null

  init {
    relatedAdapter = RelatedTitleAdapter()
    relatedAdapter.listener = { source, target ->
      sourceText.text = source
      targetText.text = target
      onSelectedTextListener?.invoke(source, target)
    }

    background = ContextCompat.getDrawable(context, R.drawable.bg_result_view)
    // With attachToRoot set to true, the inflater adds the layout to this view and returns this
    // view, so every lookup below searches the inflated children.
    val v = LayoutInflater.from(context).inflate(R.layout.view_result, this, true)
    utilityView = v.findViewById(R.id.ResultUtilityView)
    relatedTitles = v.findViewById(R.id.RelatedTitles)
    loadingFrame = v.findViewById(R.id.ResultLoading)
    contentLayout = v.findViewById(R.id.ResultContent)
    sourceText = v.findViewById(R.id.ResultSource)
    targetText = v.findViewById(R.id.ResultTarget)
    bannerFrame = v.findViewById(R.id.ResultBanner)
    loadingObject = v.findViewById(R.id.ResultLoadingObject)
    // The analyzing label sits inside the included layout, so it is looked up through that
    // LinearLayout container.
    analyzingText = v.findViewById<LinearLayout>(R.id.ViewIncluded).findViewById(R.id.ViewAnalyzingText)

    closeButton = v.findViewById(R.id.ResultClose)
    closeButton.setOnClickListener(ResultViewActionClickListener(this))

    relatedTitles.setAdapter(relatedAdapter)

    val layoutManager = ChipsLayoutManager.newBuilder(relatedTitles.context)
      .setScrollingEnabled(true)
      .setGravityResolver(ResultViewGravityProvider.instance)
      .setOrientation(ChipsLayoutManager.HORIZONTAL)
      .setRowStrategy(6)
      .withLastRow(true)
      .build()

    relatedTitles.setLayoutManager(layoutManager)
  }

  fun setLoadingState(state: Boolean, index: Int) {
    // DEFAULT_INDEX drives the full loading frame and any other index drives the smaller loading
    // object, while the view not chosen keeps its current visibility. For example, (true, 0) shows
    // loadingFrame, and (false, 3) hides loadingObject but leaves loadingFrame as it was.
    if (index == DEFAULT_INDEX) {
      loadingFrame.visibility = if (state) VISIBLE else GONE
    } else {
      loadingObject.visibility = if (state) VISIBLE else GONE
    }

    // INVISIBLE rather than GONE keeps the content's space in the layout, so the panel keeps its
    // size while loading.
    contentLayout.visibility = if (state) INVISIBLE else VISIBLE
  }

  fun setLocalizationText(text: String) {
    analyzingText.text = text
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }

  data class ResultRelatedData(val source: String,
      val target: String,
      var isSelected: Boolean)
}
