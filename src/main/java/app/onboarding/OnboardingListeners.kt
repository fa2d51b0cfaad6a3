/*
 * Click and callback listeners for the onboarding screen. Next moves the pager forward and loads
 * that page's texts; after the last page it records onboarding as shown and opens the dashboard.
 * The other listeners open the static pages, leave the indicator tabs blank, and launch the Play
 * review flow once its request completes.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.onboarding.collectors.onFetchOnBoardingDataByPosition
import com.dortevex.lens.ui.dashboard.MainActivity
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import com.dortevex.lens.ui.static_.StaticPageActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.launch
import timber.log.Timber

/** Next: shows the next page with its texts; after the last one, onboarding is done and the dashboard opens. */
class NextButtonClickListener(private val activity: OnboardingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With four pages, index 2 gives 3, which is shown. At index 3, next is 4, which is not
        // below itemCount, so onboarding ends.
        val next = activity.binding.Container.currentItem + 1
        if (next < activity.pagerAdapter.itemCount) {
            activity.binding.Container.currentItem = next
            // Launched in the view model's scope, so the fetch continues after the click returns
            // and stops when the view model is cleared.
            activity.viewModel.viewModelScope.launch { activity.viewModel.onFetchOnBoardingDataByPosition(next) }
        } else {
            // Saved before the dashboard opens. finish then removes this screen, so Back from the
            // dashboard does not return to it.
            activity.appPrefs.isOnboardingShown = true
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}

/** Opens the privacy policy. */
class PrivacyPageClickListener(private val activity: OnboardingActivity) : View.OnClickListener {
    /**
     * The page_type extra is the only difference between this listener and the terms listener.
     */
    override fun onClick(view: View) =
        activity.startActivity(Intent(activity, StaticPageActivity::class.java).putExtra("page_type", 1))
}

/** Opens the terms of use. */
class TermsPageClickListener(private val activity: OnboardingActivity) : View.OnClickListener {
    override fun onClick(view: View) =
        activity.startActivity(Intent(activity, StaticPageActivity::class.java).putExtra("page_type", 2))
}

/** The page indicator's dots carry no text. */
object NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * TabLayoutMediator still makes one tab per page; only each tab's content is left unset.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
}

/** Launches the review flow once Play has prepared it. */
class ReviewFlowListener(private val manager: ReviewManager, private val activity: OnboardingActivity) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The result is read only on success, because a failed task has no ReviewInfo. A failure
        // is logged and no review is shown.
        if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        else Timber.e(task.exception)
    }
}
