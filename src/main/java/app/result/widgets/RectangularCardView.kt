package app.result.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.optimum.easylens.R.styleable as Styleable
import com.optimum.easylens.R

/**
 * A CardView whose elevation and corner radius come from dimension resources.
 */
open class RectangularCardView(context: Context, set: AttributeSet?) : CardView(context, set) {
    init {
        context.theme.obtainStyledAttributes(set, Styleable.RectangularCardView, 0, 0)
            .apply {
                try {
                    // The attribute is read, but its value is not used.
                    getBoolean(0, false)
                } finally {
                    // Recycled in finally so the TypedArray is released even if reading throws.
                    recycle()
                }
            }
        // Set after the CardView constructor, so these dimensions override any elevation or radius
        // given in XML.
        cardElevation = context.resources.getDimension(R.dimen.rectangular_card_view_elevation)
        radius = context.resources.getDimension(R.dimen.rectangular_card_view_corner_radius)
    }
}
