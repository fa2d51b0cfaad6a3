/*
 * Handles main-screen tab selection and ignores every tab until the view model reports ready. Tabs
 * 0 to 3 open the camera with modes 0, 3, 2 and 1 in that order. Tab 4 starts the pet translation
 * landing when the package check passes. Otherwise it opens the pet translator and spends one use
 * from the stored limit.
 */
package app.dashboard

import android.content.Intent
import com.dortevex.lens.ui.dashboard.MainActivity
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity

internal class TabSelectListener(private val activity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(intValue: Int) {
        if (activity.viewModel.ready) {
            when (intValue) {
                0 -> {
                    activity.openCamera(0)
                }

                1 -> {
                    activity.openCamera(3)
                }

                2 -> {
                    activity.openCamera(2)
                }

                3 -> {
                    activity.openCamera(1)
                }

                4 -> {
                    if (activity.viewModel.isPackageActive(true)) {
                        activity.viewModel.startLanding("pet_translation")
                        // Returning here leaves the stored limit untouched.
                        return
                    }
                    activity.startActivity(Intent(activity, ObnoLixActivity::class.java))
                    val model = activity.viewModel
                    model.sharedPref.appConfig?.let { modal ->
                        val data = modal.copy()
                        // Count one pet translation use against the remaining limit, not below 0
                        val limit = (data.showPackages.petTranslation?.limit ?: 0) - 1
                        // For example, a limit of 3 is saved as 2 and a limit of 0 stays 0; a null
                        // petTranslation skips the assignment and the config is saved as copied.
                        data.showPackages.petTranslation?.limit = if (limit >= 0) limit else 0
                        model.sharedPref.setAppConfig(data)
                    }
                }
            }
        }
    }
}
