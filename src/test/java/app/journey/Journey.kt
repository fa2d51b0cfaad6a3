/*
 * Base class for the journey tests: it runs one backend per test class and points the app at it
 * through the lens.base_url system property. Before each test it sets up ML Kit's context and
 * stops animators from running forever. The helpers create each screen with a Robolectric
 * controller and keep it in screens, so open() can end the ones Android would end. waitFor
 * advances the paused main looper in 100 ms steps while real threads, such as network calls, keep
 * running, and every asynchronous check goes through it. startToDashboard, tapService and
 * nextStarted chain these: each intent an activity starts is read from its shadow and opened as
 * the next screen.
 */
package app.journey

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import app.dashboard.DashboardButtonAdapter
import backend.LensBackend
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.dortevex.lens.ui.dashboard.MainActivity
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import com.dortevex.lens.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the app from its own screens against the backend stand-in, as a user would. */
abstract class Journey {
    companion object {
        /**
         * Shared by all tests of a class; restartBackend swaps in a new one.
         */
        lateinit var backend: LensBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // restartBackend later reads the port this backend got from baseUrl().
            backend = LensBackend(0).start()
            // Set before any activity starts, so the app's requests reach this backend.
            System.setProperty("lens.base_url", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun prepareHost() {
        // Endless animators would keep the paused looper busy forever; at scale 0 they end at once.
        // Robolectric does not start the manifest's content providers; ML Kit's sets up its context.
        try {
            // getInstance throws IllegalStateException when ML Kit is not set up yet; when it is,
            // nothing more is done.
            MlKitContext.getInstance()
        } catch (notYet: IllegalStateException) {
            // Creates the provider under the given authority and runs its onCreate, which sets up
            // ML Kit's context.
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.optimum.easylens.mlkitinitprovider")
        }
        // Called through reflection because setDurationScale is not part of the public SDK.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    }

    /** Stops the backend, runs [whileDown], then starts a new backend on the same port, where the app still points. */
    fun restartBackend(whileDown: () -> Unit = {}) {
        // The port is read before stopping, so the new backend binds where the app already points.
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        // The finally starts a backend again even when whileDown throws, so later tests and
        // stopBackend still find one.
        try {
            whileDown()
        } finally {
            backend = LensBackend(port).start()
        }
    }

    /** Lets the main looper and the network run until the condition holds, or fails after 20 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // 20000 ms from the first check.
        val deadline = System.currentTimeMillis() + 20000
        while (!condition()) {
            // check throws IllegalStateException with the waited-for thing in its message.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // idleFor moves Robolectric's clock 100 ms and runs the tasks due by then. The real
            // sleep gives background threads wall time. Each round is about 120 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The message of the dialog that shows last, or null while none shows. */
    fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The next screen that the activity starts. */
    fun nextStarted(activity: Activity): Intent {
        // nextStartedActivity removes the intent it returns, so it is polled until one appears and
        // then kept.
        var next: Intent? = null
        waitFor("a screen after ${activity.javaClass.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** From the launcher through splash, validation and the four onboarding pages to the ready dashboard. */
    fun startToDashboard(): MainActivity {
        // The splash screen starts the validation screen, whose class is not needed here, so it
        // opens as a plain Activity.
        val splash = launch()
        val validation = open<Activity>(nextStarted(splash))
        val onboarding = open<OnboardingActivity>(nextStarted(validation))
        // The first page's title loads asynchronously.
        waitFor("the first page") { onboarding.binding.Title.text.isNotEmpty() }
        // Four pages: each tap waits for a new title, or for the activity to finish after the last
        // page.
        repeat(4) {
            val title = onboarding.binding.Title.text.toString()
            onboarding.binding.NextButton.performClick()
            waitFor("the next page") { onboarding.isFinishing || onboarding.binding.Title.text.toString() != title }
        }
        val main = open<MainActivity>(nextStarted(onboarding))
        // ready is set once the dashboard has loaded what its buttons need.
        waitFor("the dashboard") { main.viewModel.ready }
        return main
    }

    /** Taps the dashboard button of the given type (0 celebrity, 1 text, 2 object, 3 nation, 4 voice). */
    fun <T : Activity> tapService(main: MainActivity, type: Int): T {
        (main.binding.DashboardButtons.adapter as DashboardButtonAdapter).onItemClick!!.invoke(type)
        // The button's handler is called directly with its type rather than through a view click;
        // the activity it starts is opened and returned.
        return open(nextStarted(main))
    }

    /** The screens that are alive, in the order they opened. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Starts the app from its launcher. */
    fun launch(): SplashActivity = track(Robolectric.buildActivity(SplashActivity::class.java))

    /** Opens the screen that an intent names, ending first the screens that Android ends: all of them
     *  for NEW_TASK|CLEAR_TASK, and those that called finish(). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        // The infix and binds tighter than !=, so this tests the masked flags against 0.
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        // filter makes a copy first, so removing from screens inside forEach never changes the
        // list being iterated. close() runs each screen's pause, stop and destroy.
        screens.filter { clearTask || it.get().isFinishing }.forEach { it.close(); screens.remove(it) }
        // The class comes from the intent's component; the cast to T is unchecked and fails only
        // where the result is used.
        return track(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent))
    }

    /** Ends the screen, as Android does when the user leaves it for good. */
    fun close(activity: Activity) = screens.first { it.get() === activity }.also { screens.remove(it) }.close()

    /**
     * setup() creates, starts, resumes and shows the screen before it is tracked.
     */
    private fun <T : Activity> track(controller: ActivityController<T>): T =
        controller.setup().get().also { screens.add(controller) }
}

/** Robolectric's MediaStore hands back a blank 100 x 100 bitmap; this one decodes the picked file itself. */
@Implements(MediaStore.Images.Media::class)
class DecodingMediaStore {
    companion object {
        /**
         * A static shadow replaces MediaStore.Images.Media.getBitmap, so the activity gets the
         * picked file's real pixels.
         */
        @Implementation @JvmStatic
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap =
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
