/*
 * Builds a variant result panel that shows translated text under a title, with a loading frame, a
 * banner area and two close buttons. The constructor inflates the layout into this view and
 * attaches separate click handlers to the loading close button, the content close button and the
 * title. It then sets padding from dimension resources. The public text and selection fields are
 * plain state with no logic here. setLoadingState switches between the loading frame, with its own
 * close button, and the content.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.optimum.easylens.R

import app.result.widgets.SeparatedViewActionClickListener
import app.result.widgets.SeparatedViewSecondaryClickListener
import app.result.widgets.SeparatedViewToggleClickListener

class ResultViewSeparated(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  @JvmField
  val translatedText: TextView
  val loadingFrame: FrameLayout
  val contentLayout: LinearLayout
  val bannerFrame: FrameLayout
  val bigTitle: TextView
  val title: TextView
  var originalTextLabel = ""
  private val closeButton: ImageButton
  private val loadingCloseButton: ImageButton
  @JvmField
  var closeClick: (() -> Unit)? = null
  @JvmField
  var originalText: String = ""
  private var sourceText: String = ""
  @JvmField
  var targetText: String = ""
  @JvmField
  var selected: Boolean = false

  init {
    val v =
      LayoutInflater.from(context).inflate(R.layout.view_result_separated_utility, this, true)
    val utilityView: ResultUtilityView = v.findViewById(R.id.ResultSeparatedUtilityView)
    translatedText = v.findViewById(R.id.ResultSeparatedTranslatedText)
    loadingFrame = v.findViewById(R.id.ResultSeparatedLoading)
    contentLayout = v.findViewById(R.id.ResultSeparatedContent)
    bannerFrame = v.findViewById(R.id.ResultSeparatedBanner)
    bigTitle = v.findViewById(R.id.ResultSeparatedTitleBig)
    title = v.findViewById(R.id.ResultSeparatedTitle)

    closeButton = v.findViewById(R.id.ResultSeparatedClose)
    loadingCloseButton = v.findViewById(R.id.ResultSeparatedLoadingClose)
    // The loading close button and the content close button get different handler classes, and
    // each handler is given this view.
    loadingCloseButton.setOnClickListener(SeparatedViewActionClickListener(this))
    closeButton.setOnClickListener(SeparatedViewSecondaryClickListener(this))
    title.setOnClickListener(SeparatedViewToggleClickListener(this))
    // Left, top and right padding use space_small and bottom uses space_xxs_large, with each value
    // truncated to whole pixels by toInt.
    val insetSmall = context.resources.getDimension(R.dimen.space_small).toInt()
    setPadding(insetSmall, insetSmall, insetSmall, context.resources.getDimension(R.dimen.space_xxs_large).toInt())
  }

  fun setLoadingState(state: Boolean) {
    loadingFrame.visibility = if (state) VISIBLE else GONE
    // The loading close button is shown and hidden together with the loading frame.
    loadingCloseButton.visibility = if (state) VISIBLE else GONE
    // INVISIBLE keeps the content's space while loading, so the panel does not collapse and then
    // regrow when loading ends.
    contentLayout.visibility = if (state) INVISIBLE else VISIBLE
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
