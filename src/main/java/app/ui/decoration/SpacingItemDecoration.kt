/*
 * Gives each list item fixed left and right insets, and spacing above every item except the first
 * unless includeTopEdge is set. Only the last item gets bottomSpacing below it.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val leftSpacing: Int,
    private val spacing: Int,
    private val rightSpacing: Int,
    private val bottomSpacing: Int = 0,
    private val includeTopEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return
        outRect.apply {
            top = if (position == 0 && !includeTopEdge) 0 else spacing
            left = leftSpacing
            // For example, with 5 items only position 4 gets bottomSpacing.
            bottom = if (position == state.itemCount - 1) bottomSpacing else 0
            right = rightSpacing
        }
    }
}
