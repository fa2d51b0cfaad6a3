/*
 * A runner rather than a check: it launches the splash screen and follows the first three screens.
 * For each one it prints the class name and the non-blank visible texts. texts() walks the view
 * tree depth-first, and any view not shown drops out with its whole subtree.
 */
package app.journey

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start on this host: SplashActivity under Robolectric against the backend stand-in,
 *  printing each screen it reaches and the texts it shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchApp : Journey() {

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its children too, so its subtree adds nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        var screen: Activity = launch()
        // Three screens: splash, validation, onboarding. Only the first two open a next screen, so
        // no fourth screen is waited for.
        repeat(3) {
            // The splash and validation screens have no layout; onboarding shows its texts once they load.
            (screen as? OnboardingActivity)?.let { waitFor("the screen's texts") { it.binding.Title.text.isNotEmpty() } }
            println("Screen: ${screen.javaClass.simpleName} ${texts(screen.window.decorView)}")
            if (it < 2) screen = open(nextStarted(screen))
        }
    }
}
