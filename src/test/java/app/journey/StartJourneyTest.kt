package app.journey

import android.app.NotificationManager
import android.widget.TextView
import backend.LensBackend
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

/** App start, splash, validation, onboarding, dashboard and push, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class StartJourneyTest : Journey() {

    @Test
    fun launcherRegistersValidatesOnboardsAndShowsTheDashboard() {
        val main = startToDashboard()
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
        val splash0 = Robolectric.buildActivity(com.dortevex.lens.ui.splash.SplashActivity::class.java).setup().get()
        val onboarding = open<com.dortevex.lens.ui.onboarding.OnboardingActivity>(nextStarted(open<android.app.Activity>(nextStarted(splash0))))
        onboarding.binding.OnboardingPrivacy.performClick()
        assertEquals(com.dortevex.lens.ui.static_.StaticPageActivity::class.java.name, nextStarted(onboarding).component!!.className)
        val titles = (0 until 4).map { page ->
            waitFor("page $page") { true }
            onboarding.binding.Title.text.toString().also { onboarding.binding.NextButton.performClick() }
        }
        assertEquals(4, titles.distinct().size)
        assertEquals(com.dortevex.lens.ui.dashboard.MainActivity::class.java.name, nextStarted(onboarding).component!!.className)
        val splash = Robolectric.buildActivity(com.dortevex.lens.ui.splash.SplashActivity::class.java).setup().get()
        val validation = open<android.app.Activity>(nextStarted(splash))
        assertEquals(com.dortevex.lens.ui.dashboard.MainActivity::class.java.name, nextStarted(validation).component!!.className)
    }

    private fun splashDialog(): String {
        val splash = Robolectric.buildActivity(com.dortevex.lens.ui.splash.SplashActivity::class.java).setup().get()
        waitFor("a dialog") { dialogMessage() != null }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        return dialogMessage()!!
    }

    @Test
    fun anUnsupportedVersionGetsTheForcedUpdateDialog() {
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
        nextStarted(Robolectric.buildActivity(com.dortevex.lens.ui.splash.SplashActivity::class.java).setup().get())
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        try {
            assertTrue(splashDialog().isNotEmpty())
        } finally {
            backend = LensBackend(port).start()
        }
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
        waitFor("the new token upload") { backend.lastRequests["notification-token"].toString().contains("fresh-token") }
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Hello", "A new feature"), emptyMap()))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals("Hello", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
    }
}
