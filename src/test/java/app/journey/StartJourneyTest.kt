/*
 * Follows the app from launch through the Journey helpers: each screen is opened from the intent
 * its predecessor started, and tests check the requests the backend recorded, dialogs, toasts and
 * notifications. Backend data a test changes is put back in a finally, and restartBackend wraps
 * the steps the error-dialog tests check.
 */
package app.journey

import android.app.NotificationManager
import android.widget.TextView
import com.dortevex.lens.base.DortevexMessageService
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity
import com.google.firebase.messaging.RemoteMessage
import com.optimum.easylens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** App start, splash, validation, onboarding, dashboard and push, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class StartJourneyTest : Journey() {

    @Test
    fun launcherRegistersValidatesOnboardsAndShowsTheDashboard() {
        val main = startToDashboard()
        // Each of these calls must appear in backend.lastRequests; the key is also the assertion
        // message, so a failure names the missing call.
        for (call in listOf("register", "localization", "app-config", "subscription-pages", "receipt/check-user-is-pro"))
            assertTrue(call, backend.lastRequests.containsKey(call))
        assertTrue(main.viewModel.sharedPref.token.isNotEmpty())
        assertEquals("Smart Lens", main.findViewById<TextView>(R.id.Title).text.toString())
        assertEquals(5, main.binding.DashboardButtons.adapter!!.itemCount)
        // The push token is uploaded from the dashboard.
        waitFor("the token upload") { backend.lastRequests.containsKey("notification-token") && backend.lastRequests.containsKey("firebase") }
    }

    @Test
    fun onboardingShowsItsFourPagesOnlyOnce() {
        val splash0 = launch()
        // The splash's first intent opens the validation screen, whose own next intent is
        // onboarding on this first run.
        val onboarding = open<com.dortevex.lens.ui.onboarding.OnboardingActivity>(nextStarted(open<android.app.Activity>(nextStarted(splash0))))
        onboarding.binding.OnboardingPrivacy.performClick()
        assertEquals(com.dortevex.lens.ui.static_.StaticPageActivity::class.java.name, nextStarted(onboarding).component!!.className)
        val titles = mutableListOf<String>()
        repeat(4) { page ->
            waitFor("page $page") { onboarding.binding.Title.text.isNotEmpty() && onboarding.binding.Title.text.toString() !in titles }
            // A title is taken only once it is new, so the four entries are four distinct pages,
            // not one page read twice before a redraw.
            titles += onboarding.binding.Title.text.toString()
            onboarding.binding.NextButton.performClick()
        }
        assertEquals(com.dortevex.lens.ui.dashboard.MainActivity::class.java.name, nextStarted(onboarding).component!!.className)
        // A second launch goes from validation straight to the dashboard, skipping onboarding.
        val splash = launch()
        val validation = open<android.app.Activity>(nextStarted(splash))
        assertEquals(com.dortevex.lens.ui.dashboard.MainActivity::class.java.name, nextStarted(validation).component!!.className)
    }

    @Test
    fun aFailingProCheckShowsTheErrorDialogWhoseButtonEndsTheApp() {
        // The intent is taken first, so only the validation screen opens inside restartBackend.
        val toValidation = nextStarted(launch())
        restartBackend {
            val validation = open<android.app.Activity>(toValidation)
            waitFor("the error dialog") { dialogMessage() != null }
            // button1 is the dialog's positive button; pressing it must finish the screen without
            // starting another.
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.button1).performClick()
            waitFor("the app to end") { validation.isFinishing }
            assertEquals(null, shadowOf(validation).nextStartedActivity)
        }
    }

    @Test
    fun withAdjustOnValidationWaitsForTheAttribution() {
        val adjust = backend.data.getAsJsonObject("adjust_settings")
        adjust.addProperty("is_adjust_active", true)
        // Removed so the later containsKey proves a request made during this test.
        backend.lastRequests.remove("adjust")
        try {
            val validation = open<com.dortevex.lens.ui.validation.ValidationActivity>(nextStarted(launch()))
            // Taking the next intent here leaves none pending, so the later null check sees only
            // what starts during the eight idle seconds.
            nextStarted(validation)
            assertTrue(backend.lastRequests.containsKey("adjust"))
            assertTrue(validation.sharedPref.isFlagSet())
            // Exactly one next screen: nothing else opens once the 7-second wait is over.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8))
            // idleFor advanced the main looper's clock by eight seconds, one past the seven-second
            // wait, running every delayed post due in that span.
            assertEquals(null, shadowOf(validation).nextStartedActivity)
        } finally {
            // Put back even on failure, so later tests run with Adjust off.
            adjust.addProperty("is_adjust_active", false)
        }
    }

    private fun splashDialog(): String {
        val splash = launch()
        waitFor("a dialog") { dialogMessage() != null }
        // The dialog must block startup: the splash starts no next screen.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        return dialogMessage()!!
    }

    @Test
    fun anUnsupportedVersionGetsTheForcedUpdateDialog() {
        // The test expects the update dialog at 200; finally restores 100 for other tests.
        backend.data.addProperty("min_app_version", 200)
        try {
            assertEquals("This version is no longer supported. Please update the app to go on.", splashDialog())
        } finally {
            backend.data.addProperty("min_app_version", 100)
        }
    }

    @Test
    fun anUnreachableServerGetsTheErrorDialog() {
        // A first start caches the alert texts; the next one finds the server gone.
        nextStarted(launch())
        restartBackend { assertTrue(splashDialog().isNotEmpty()) }
    }

    @Test
    fun petButtonOpensTheTranslator() {
        val pet = tapService<ObnoLixActivity>(startToDashboard(), 4)
        assertTrue(pet.findViewById<TextView>(R.id.ObnoLixTitle).text.isNotEmpty())
    }

    @Test
    fun pushTokenAndMessage() {
        startToDashboard()
        val service = Robolectric.setupService(DortevexMessageService::class.java)
        service.onNewToken("fresh-token")
        // A missing entry gives the string null here, so the wait keeps polling instead of
        // throwing until the new token is sent.
        waitFor("the new token upload") { backend.lastRequests["notification-token"].toString().contains("fresh-token") }
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Hello", "A new feature"), emptyMap()))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() also requires exactly one notification; android.title is the notification's
        // title extra.
        assertEquals("Hello", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
    }
}
