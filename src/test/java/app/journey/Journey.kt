package app.journey

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.LensBackend
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app from its own screens against the backend stand-in, as a user would. */
abstract class Journey {
    companion object {
        lateinit var backend: LensBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = LensBackend(0).start()
            System.setProperty("lens.base_url", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun stopEndlessAnimations() {
        // Endless animators would keep the paused looper busy forever; at scale 0 they end at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    }

    /** Lets the main looper and the network run until the condition holds, or fails after 20 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The next screen that the activity starts. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("a screen after ${activity.javaClass.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
