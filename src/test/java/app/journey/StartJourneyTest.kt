package app.journey

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortevex.lens.ui.splash.SplashActivity
import com.optimum.easylens.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJourneyTest : Journey() {

    @Test
    fun splashRegistersAndMovesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val validation = open<Activity>(nextStarted(splash))
        val onb = open<Activity>(nextStarted(validation))
        waitFor("x") { true }
        println("ONB title=" + onb.findViewById<TextView>(R.id.Title).text + " next=" + onb.findViewById<TextView>(R.id.NextButton).text)
        for (i in 0 until 4) { onb.findViewById<TextView>(R.id.NextButton).performClick(); waitFor("y") { true }
            println("ONB$i title=" + onb.findViewById<TextView>(R.id.Title).text) }
        val main = open<Activity>(nextStarted(onb))
        waitFor("z") { (main as com.dortevex.lens.ui.dashboard.MainActivity).viewModel.ready }
        println("MAIN title=" + main.findViewById<TextView>(R.id.Title).text + " requests=" + backend.lastRequests.keys)
        val rv = main.findViewById<RecyclerView>(R.id.DashboardButtons)
        println("MAIN buttons=" + rv.adapter?.itemCount + " children=" + rv.childCount)
        rv.getChildAt(0)?.performClick()
        val cam = open<Activity>(nextStarted(main))
        waitFor("c") { true }
        waitFor("d") { cam.findViewById<TextView>(R.id.SelectedService).text.isNotEmpty() }
        println("FRAGS " + (cam as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments + " MAINFRAGS " + (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
        println("CAM " + cam.javaClass + " service=" + cam.findViewById<TextView>(R.id.SelectedService).text)
    }
}
