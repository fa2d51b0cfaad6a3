/*
 * Small view helpers for inflating bindings, showing fragments, closing the keyboard and running
 * the onboarding image's entry animation. The two image helpers work as a pair:
 * prepareImageAnimation hides the image first, and animateImage later makes it visible again and
 * plays the fade-and-grow.
 */
package app.core.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Inflates a layout into its binding, with this group as the parent. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int, attachToParent: Boolean): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToParent)

/** Shows the fragment in the container under the tag, on the back stack so that Back closes it. */
fun FragmentActivity.commitFragment(fragment: Fragment, containerId: Int, tag: String?) {
    // add keeps any fragment already in the container beneath the new one. commit runs the
    // transaction later, not before it returns.
    supportFragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
}

/** Closes the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** Puts the page image in its state before the entry animation: hidden. */
fun ImageView.prepareImageAnimation() {
    // Alpha 0 keeps the image invisible while it still takes part in layout, so nothing shifts
    // when it appears.
    alpha = 0f
}

/** The page image's entry: it fades and grows in; the listener hears when it has ended. */
fun ImageView.animateImage(listener: Animation.AnimationListener?) {
    // The animation's alpha is applied on top of the view's own alpha, so leaving the view at 0
    // would keep the image hidden for the whole animation.
    alpha = 1f
    startAnimation(AnimationSet(true).apply {
        addAnimation(AlphaAnimation(0f, 1f))
        // Scales from 90% to full size about the image's centre; 0.5 means half of the image's own
        // width and height.
        addAnimation(ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        // Set on the whole set, which passes the 500 ms to both animations, so the fade and the
        // growth end together.
        duration = 500
        setAnimationListener(listener)
    })
}
