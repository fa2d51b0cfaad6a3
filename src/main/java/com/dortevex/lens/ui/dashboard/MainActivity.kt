/*
 * Hosts the dashboard screen: it inflates the view binding, wires the premium banner and menu
 * buttons, starts a lifecycle observer job, initializes the mobile ads SDK and, when the stored
 * app config enables it, loads a main-screen interstitial. On resume it may start the in-app
 * review flow if the config's main rating flag is set. Back presses go through the landing
 * fragment when the back stack is non-empty. Camera launches carry the service type and the active
 * service list as intent extras.
 */
package com.dortevex.lens.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.dortevex.lens.ui.camera.CameraActivity
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import com.dortevex.lens.ui.splash.SplashActivity
import app.binding.ActivityMainBinding
import app.dashboard.DashboardBaseActivity
import app.dashboard.LifecycleObserveJob
import app.dashboard.OpenOtherClick
import app.dashboard.PremiumBannerClick
import app.dashboard.ReviewCompleteListener
import app.landing.LandingFragment
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import app.core.support.RatingPrompt
import kotlinx.coroutines.launch

class MainActivity : DashboardBaseActivity() {

    val viewModel: DashboardViewModel by viewModels()
    /**
     * The JVM getter is renamed so it does not clash with Activity's own isResumed(); onResume
     * sets it true and onPause sets it false.
     */
    @get:JvmName("isDashboardResumed") var isResumed: Boolean = false

    lateinit var binding: ActivityMainBinding

    /**
     * Sent unchanged to CameraActivity under active_service_list; it stays empty unless something
     * else assigns it.
     */
    var activeServiceList: String = ""


    /**
     * Starts CameraActivity with the chosen service type under service_type, plus the current
     * activeServiceList.
     */
    fun openCamera(serviceType: Int) {
        val intent = Intent(this@MainActivity, CameraActivity::class.java)
        intent.putExtra("service_type", serviceType)
        intent.putExtra("active_service_list", activeServiceList)
        startActivity(intent)
    }

    /**
     * Only with a non-empty back stack and a LandingFragment tagged FragmentLanding does
     * handleClose decide; a false result swallows the back press, and in every other case the
     * default back handling runs.
     */
    override fun onBackPressed() {
        var allowBack = true
        if (supportFragmentManager.backStackEntryCount != 0) {
            val fragment: Fragment? =
                supportFragmentManager.findFragmentByTag("FragmentLanding")
            if (fragment is LandingFragment) {
                allowBack = fragment.handleClose()
            }
        }
        if (allowBack) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // Runs only when a config is stored and its main rating flag is set; the config returned
        // by RatingPrompt.withRatingDisabled is saved before the review request starts, and
        // ReviewCompleteListener receives the completed request.
        viewModel.sharedPref.appConfig?.let { appConfigResponse ->
            if (appConfigResponse.showRating.main) {
                viewModel.sharedPref.setAppConfig(RatingPrompt.withRatingDisabled(appConfigResponse, 2))
                val manager: ReviewManager = ReviewManagerFactory.create(this)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                request.addOnCompleteListener(ReviewCompleteListener(manager, this))
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate runs.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        savedInstanceState?.let {
            // Restart from the splash screen when recreated from a saved state
            startActivity(Intent(this, SplashActivity::class.java).apply {
                // Clearing the task and starting a new one leaves the splash screen as the only
                // activity in the task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        super.onCreate(savedInstanceState)

        binding.DashboardPremium.setOnClickListener(PremiumBannerClick(this))

        binding.DashboardHamburger.setOnClickListener(OpenOtherClick(this))

        // The observer runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { LifecycleObserveJob(this@MainActivity).observe() }

        MobileAds.initialize(this)

        // The premium banner is hidden whenever RatingPrompt.ratingEnabled is true and shown
        // otherwise.
        binding.DashboardPremium.visibility =
            if (RatingPrompt.ratingEnabled) View.GONE else View.VISIBLE

        // show interstitial here
        viewModel.sharedPref.appConfig
            ?.let { config ->
                config.showAds.main
                    ?.find { it.type == "interstitial" }
                    ?.let { if (it.status) it else null }?.let {
                        // Reached only when the first interstitial entry has status true; find
                        // returns that same entry again, and its unit id and sdk go to
                        // InterstitialManager for the main screen.
                        config.showAds.main
                            ?.find { it.type == "interstitial" }
                            ?.let { InterstitialManager.load(it.unitId, this, it.sdk, ScreenType.MAIN) }
                    }
            }
    }

    companion object {
        const val NO_INTERSTITIAL: Int = 0
    }
}
