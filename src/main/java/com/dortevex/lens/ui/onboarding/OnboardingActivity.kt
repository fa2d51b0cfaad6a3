/*
 * Shows the onboarding pager, a ViewPager2 fed by OnboardingPagerAdapter and linked to a row of
 * tab indicators, with swiping turned off so only code can change the page. onCreate builds the
 * views, wires the Next, privacy and terms click listeners, and then starts an observing coroutine
 * tied to the activity lifecycle. While the activity is resumed, pulseRunnable replays a
 * one-second animation every second on the main thread. onPause stops that loop and onResume
 * starts it again.
 */
package com.dortevex.lens.ui.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel
import app.binding.OnboardingBinding
import app.prefs.AppPrefs
import app.onboarding.InjectedAppCompatActivity
import app.onboarding.NextButtonClickListener
import app.onboarding.NoOpTabConfigurator
import app.onboarding.OnObserveCoroutine
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.PrivacyPageClickListener
import app.onboarding.TermsPageClickListener
import app.onboarding.ReviewFlowListener
import app.onboarding.ScaleAnimatorListener
import app.other.data.CoroutineUtils

class OnboardingActivity : InjectedAppCompatActivity() {
    val viewModel: OnBoardingViewModel by viewModels()
    /**
     * Holds the current pulse animation so that the next run can cancel it before starting a new
     * one.
     */
    var animator: ValueAnimator? = null
    lateinit var binding: OnboardingBinding
    lateinit var pagerAdapter: OnboardingPagerAdapter
    lateinit var appPrefs: AppPrefs

    val handler = Handler(Looper.getMainLooper())
    /**
     * Each run cancels any running pulse and starts a 0→1→0 animation lasting 1000 ms, sending
     * every value to ScaleAnimatorListener. It then reposts itself 1000 ms later, so one cycle
     * begins as the last ends, and it stays scheduled until removeCallbacks is called.
     */
    val pulseRunnable: Runnable = Runnable {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = 1000
            addUpdateListener(ScaleAnimatorListener(this@OnboardingActivity))
            start()
        }
        handler.postDelayed(pulseRunnable, 1000)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Asks Play for review-flow info. The returned task completes asynchronously, and
     * ReviewFlowListener gets the manager and this activity to act on the result.
     */
    fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewFlowListener(manager, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pagerAdapter = OnboardingPagerAdapter(this)
        binding.Container.adapter = pagerAdapter
        // attach() creates one tab per adapter page, and the loop below relies on these tabs
        // already existing.
        TabLayoutMediator(binding.Indicators, binding.Container, NoOpTabConfigurator).attach()

        // Users cannot swipe between pages, so only code that moves the container changes the
        // page. Keeping 4 pages off screen on each side means nearby pages are built in advance
        // and are not recreated as the page changes.
        binding.Container.isUserInputEnabled = false
        binding.Container.offscreenPageLimit = 4

        // Make the tab indicators non-clickable and space them apart
        for (i in 0 until binding.Indicators.getTabCount()) {
            // The TabLayout's first child is the strip that holds the tab views, so child i of
            // that strip is tab i. Disabling each tab stops taps from switching pages, and the
            // 10-pixel right margin spaces the indicators apart.
            val menuPane = binding.Indicators.getChildAt(0) as ViewGroup
            val tab = menuPane.getChildAt(i)
            tab.isEnabled = false
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 10, 0)
            tab.requestLayout()
        }

        binding.NextButton.setOnClickListener(NextButtonClickListener(this))
        binding.OnboardingPrivacy.setOnClickListener(PrivacyPageClickListener(this))
        binding.OnboardingTerms.setOnClickListener(TermsPageClickListener(this))

        // Runs OnObserveCoroutine in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        CoroutineUtils.launch(lifecycleScope, null, null, { OnObserveCoroutine(this@OnboardingActivity)() }, 3, null)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending callback stops the pulse loop while the activity is paused, though
        // a pulse that is already animating still runs to its end.
        handler.removeCallbacks(pulseRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The first pulse starts one second after resuming. Because onPause removed the callback,
        // only one loop is scheduled at a time.
        handler.postDelayed(pulseRunnable, 1000)
    }
}
