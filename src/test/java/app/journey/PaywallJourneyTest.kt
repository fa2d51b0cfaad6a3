/*
 * Checks the paywall the dashboard opens for a free user, with PlayStoreStandIn as the billing
 * store and the backend's receipt check. paywall() resets the store, the rating flag and the
 * backend, because each outlives a single test, and only then walks to the dashboard. shown()
 * waits until the price line and a way out appear. Subscribe is tried with no purchase, with a
 * purchase the backend cannot verify, and with one both sides know. Each case checks the requests
 * sent, RatingPrompt.ratingEnabled as the pro signal, and whether the paywall and crown go away.
 */
package app.journey

import android.view.View
import android.widget.TextView
import app.core.support.RatingPrompt
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.dortevex.lens.ui.dashboard.MainActivity
import com.optimum.easylens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** The paywall that the dashboard opens for a free user: texts, price, and Subscribe unpaid, unverified and paid,
 *  on the start paywall and on the crown's after the start paywall was closed. */
@RunWith(RobolectricTestRunner::class)
class PaywallJourneyTest : Journey() {

    /** The dashboard with its paywall shown. */
    private fun paywall(): Pair<MainActivity, View> {
        // Clears purchases that earlier tests added to the store.
        PlayStoreStandIn.reset()
        // As in a new process: no paid purchase of an earlier test has signalled the removal of ads.
        RatingPrompt.ratingVisible.value = false
        // A new backend, where no device is pro through another test's purchase.
        restartBackend()
        // The backend restart happens before the walk, so the app's first requests already reach
        // the new backend.
        val main = startToDashboard()
        val view = shown(main)
        // The paywall's data came from a packages request to the backend.
        assertTrue(backend.lastRequests.containsKey("packages"))
        return main to view
    }

    /** The paywall that shows on the dashboard, once its price line is filled and its close offered. */
    private fun shown(main: MainActivity): View {
        // The fragment can exist before its view; the wait needs the view.
        waitFor("the paywall") { main.supportFragmentManager.findFragmentByTag("FragmentLanding")?.view != null }
        val view = main.supportFragmentManager.findFragmentByTag("FragmentLanding")!!.requireView()
        // The price line holds "$" only once its price is filled in.
        waitFor("the price line") { view.findViewById<TextView>(R.id.LandingSubscribeDescription).text.contains("$") }
        // After the config's interval, close (or "continue limited" where its text is set) appears.
        waitFor("close after the interval") { view.findViewById<View>(R.id.LandingClose).isShown || view.findViewById<View>(R.id.LandingContinueWithLimited).isShown }
        return view
    }

    @Test
    fun subscribeUnlocksNothingUnpaidOrUnverified() {
        val (main, view) = paywall()
        val logs = mutableListOf<String>()
        // The store's unpaid answer is seen only in the logs, as a message starting with "error".
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        }
        // The tree is uprooted in finally, so later tests do not keep collecting into this list.
        Timber.plant(tree)
        try {
            // Nothing bought: the store answers unpaid.
            view.findViewById<View>(R.id.LandingSubscribeNow).performClick()
            waitFor("the store's answer") { logs.any { it.startsWith("error") } }
            // With nothing bought, no receipt reaches the backend.
            assertFalse(backend.lastRequests.containsKey("receipt/check"))

            // Bought in the store, but the backend cannot verify it: its error shows and nothing unlocks.
            PlayStoreStandIn.addPurchase(Purchase("GPA.2", "com.optimum.easylens", "lens.premium.weekly", "token-unknown"))
            // The store now reports token-unknown, which the backend has no record of.
            view.findViewById<View>(R.id.LandingSubscribeNow).performClick()
            waitFor("the receipt check's error") { dialogMessage() != null }
            // The receipt body carries the store's token under receipt_android.purchaseToken.
            assertEquals("token-unknown", backend.lastRequests["receipt/check"]!!.getAsJsonObject("receipt_android").get("purchaseToken").asString)
            // Not pro, and the paywall stays open.
            assertFalse(RatingPrompt.ratingEnabled)
            assertTrue(main.supportFragmentManager.findFragmentByTag("FragmentLanding") != null)
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun aPaidPurchaseMakesTheUserProAndRemovesTheCrown() {
        val (main, view) = paywall()
        subscribePaid(main, view)
    }

    @Test
    fun aPaidPurchaseFromTheCrownAfterTheStartPaywallClosed() {
        val (main, start) = paywall()
        // The closed paywall keeps its billing connection, and so its purchase listener.
        start.findViewById<View>(R.id.LandingClose).takeIf { it.isShown }?.performClick()
            ?: start.findViewById<View>(R.id.LandingContinueWithLimited).performClick()
        // Closing must remove the fragment before the crown opens a new one.
        waitFor("the start paywall to close") { main.supportFragmentManager.findFragmentByTag("FragmentLanding") == null }
        // The crown opens the paywall again for the same free user.
        main.binding.DashboardPremium.performClick()
        subscribePaid(main, shown(main))
    }

    /** Subscribe with a purchase that the store and the backend know: checked, pro, no paywall, crown or gate. */
    private fun subscribePaid(main: MainActivity, view: View) {
        // A free user still sees the crown before paying.
        assertTrue(main.binding.DashboardPremium.isShown)
        // The backend and the store both know token-1, so the receipt check succeeds.
        backend.addPurchase("token-1", "lens.premium.weekly")
        PlayStoreStandIn.addPurchase(Purchase("GPA.1", "com.optimum.easylens", "lens.premium.weekly", "token-1"))
        view.findViewById<View>(R.id.LandingSubscribeNow).performClick()
        // A missing request turns into the string "null", which fails the match, so the wait keeps
        // polling.
        waitFor("the receipt check") { backend.lastRequests["receipt/check"].toString().contains("token-1") }
        // ratingEnabled marks the user as pro.
        waitFor("pro") { RatingPrompt.ratingEnabled }
        waitFor("the paywall to close") { main.supportFragmentManager.findFragmentByTag("FragmentLanding") == null }
        waitFor("the crown to go") { main.binding.DashboardPremium.visibility == View.GONE }
        // No gate for a pro user: the pet translator opens past its free uses.
        repeat(4) { tapService<android.app.Activity>(main, 4) }
        // The pet translator (type 4) was opened four times and no paywall appeared.
        assertTrue(main.supportFragmentManager.findFragmentByTag("FragmentLanding") == null)
    }
}
