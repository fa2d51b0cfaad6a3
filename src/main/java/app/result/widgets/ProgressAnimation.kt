/*
 * Drives a ProgressBar from 0 up to ratio as the interpolated time runs from 0 to 1.
 */
package app.result.widgets

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressAnimation(
    private val progressBar: ProgressBar,
    private val ratio: Float
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // The value is truncated to Int; for example, ratio 62 at time 0.5 gives 31.
        val progress = 0 + ratio * interpolatedTime
        progressBar.progress = progress.toInt()
    }
}
