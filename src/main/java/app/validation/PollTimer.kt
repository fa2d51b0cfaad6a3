/*
 * Waits up to seven seconds for a shared-preference flag, then opens the next screen either way.
 */
package app.validation

import android.os.CountDownTimer
import android.util.Log
import com.dortevex.lens.ui.validation.ValidationActivity

class PollTimer(private val activity: ValidationActivity) : CountDownTimer(7000, 1000) {

    override fun onFinish() {
        Log.e("TAG_TRACK", "onFinish")
        activity.startNextScreen()
    }

    override fun onTick(millisUntilFinished: Long) {
        val isFlagSet = activity.sharedPref.isFlagSet()
        Log.e("TAG_TRACK", "onTick: flag:$isFlagSet millisUntilFinished:$millisUntilFinished")
        if (isFlagSet) {
            // Cancelling first stops onFinish from opening the next screen a second time.
            cancel()
            activity.startNextScreen()
        }
    }
}
