package app.journey

import android.app.Activity
import com.dortevex.lens.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJourneyTest : Journey() {

    @Test
    fun splashRegistersAndMovesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val v = nextStarted(splash)
        println("REQUESTS1 " + backend.lastRequests.keys)
        val validation = open<Activity>(v)
        val o = nextStarted(validation)
        println("REQUESTS2 " + backend.lastRequests.keys + " " + o.component)
        val onb = open<Activity>(o)
        waitFor("x") { true }
        println("ONB ok")
    }
}
