package app.journey

import android.widget.TextView
import app.core.support.RatingPrompt
import app.landing2.LandingFragment
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.optimum.easylens.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall that the dashboard opens for a free user: texts, price, unpaid and paid subscribe. */
@RunWith(RobolectricTestRunner::class)
class PaywallJourneyTest : Journey() {

    @Test
    fun subscribeUnlocksOnlyAfterAPaidPurchase() {
        PlayStoreStandIn.reset()
        val main = startToDashboard()
        val landing = main.supportFragmentManager.findFragmentByTag("FragmentLanding") as LandingFragment
        val view = landing.requireView()
        waitFor("the price line") { view.findViewById<TextView>(R.id.LandingSubscribeDescription).text.isNotEmpty() }
        assertTrue(backend.lastRequests.containsKey("packages"))
        // After the config's interval, close (or "continue limited" where its text is set) appears.
        waitFor("close after the interval") { view.findViewById<android.view.View>(R.id.LandingClose).isShown || view.findViewById<android.view.View>(R.id.LandingContinueWithLimited).isShown }

        view.findViewById<android.view.View>(R.id.LandingSubscribeNow).performClick()
        waitFor("the store") { true }
        assertFalse(RatingPrompt.ratingEnabled)
        assertFalse(backend.lastRequests.containsKey("receipt/check"))

        val purchase = Purchase("GPA.1", "com.optimum.easylens", "lens.premium.weekly", "token-1")
        backend.addPurchase("token-1", "lens.premium.weekly")
        PlayStoreStandIn.addPurchase(purchase)
        PlayStoreStandIn.notifyPurchase(purchase)
        waitFor("the receipt check") { backend.lastRequests.containsKey("receipt/check") }
        waitFor("pro") { RatingPrompt.ratingEnabled }
        waitFor("the paywall to close") { main.supportFragmentManager.findFragmentByTag("FragmentLanding") == null }
        val banner = main.findViewById<android.view.ViewGroup>(R.id.DashboardBanner)
        assertTrue(banner.childCount == 0 || !banner.isShown)
        // No gate for a pro user: the pet translator opens past its free uses.
        repeat(4) { tapService<android.app.Activity>(main, 4) }
        assertTrue(main.supportFragmentManager.findFragmentByTag("FragmentLanding") == null)
    }
}
