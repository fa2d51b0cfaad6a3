/*
 * Shows a menu screen whose rows (close, contact, subscription info, privacy, terms, subscribe)
 * each get a listener object built around this activity. At creation it inflates the binding,
 * initializes MobileAds, wires those listeners and launches OtherObserveCoroutine in
 * lifecycleScope, so the coroutine stops when the activity is destroyed. openStaticPage opens
 * StaticPageActivity for a given page number. Back presses are first offered to a LandingFragment
 * found on the back stack.
 */
package com.dortevex.lens.ui.other

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.OtherActivityBinding
import app.core.support.RatingPrompt
import app.landing.LandingFragment
import kotlinx.coroutines.launch
import app.other.listeners.ContactUsClick
import app.other.listeners.FinishClick
import app.other.listeners.FragmentLandingClick
import app.other.listeners.OtherObserveCoroutine
import app.other.listeners.OtherActivityBase
import app.other.listeners.PrivacyPageClick
import app.other.listeners.HomePageClick
import app.other.listeners.TermsPageClick
import com.google.android.gms.ads.MobileAds
import com.dortevex.lens.ui.other.data.OtherViewModel
import com.dortevex.lens.ui.static_.StaticPageActivity

class OtherActivity : OtherActivityBase() {
    lateinit var binding: OtherActivityBinding
    val viewModel: OtherViewModel by viewModels()

    companion object {
        // A back stack count equal to this means no fragment transactions were pushed.
        const val INITIAL_STATE = 0
    }

    /**
     * The page number travels in the "page_type" extra, so the receiving activity must read that
     * same key.
     */
    fun openStaticPage(pageType: Int) {
        val intent = Intent(this, StaticPageActivity::class.java)
        intent.putExtra("page_type", pageType)
        this.startActivity(intent)
    }

    /**
     * Only when the back stack is non-empty and the fragment tagged "FragmentLanding" is a
     * LandingFragment does its handleClose decide; false consumes the press, while a missing or
     * differently typed fragment leaves canGoBack true.
     */
    override fun onBackPressed() {
        var canGoBack = true
        if (supportFragmentManager.backStackEntryCount != INITIAL_STATE) {
            when (val frag =
                supportFragmentManager.findFragmentByTag("FragmentLanding")) {
                is LandingFragment -> {
                    canGoBack = frag.handleClose()
                }
            }
        }
        if (canGoBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before any listener or the observer
        // coroutine reads it.
        binding = OtherActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this)

        // Inside apply, this is the binding, so the activity is passed explicitly as
        // this@OtherActivity.
        binding.apply {
            Close.setOnClickListener(FinishClick(this@OtherActivity))
            Contact.setOnClickListener(ContactUsClick(this@OtherActivity))

            AboutSubs.setOnClickListener(HomePageClick(this@OtherActivity))
            Privacy.setOnClickListener(PrivacyPageClick(this@OtherActivity))
            Terms.setOnClickListener(TermsPageClick(this@OtherActivity))
            Subscribe.setOnClickListener(FragmentLandingClick(this@OtherActivity))
        }

        lifecycleScope.launch { OtherObserveCoroutine(this@OtherActivity)() }

        // Read once at creation: when ratingEnabled is true both the Subscribe row and its
        // separator are hidden, otherwise both are shown.
        binding.Subscribe.isVisible = !RatingPrompt.ratingEnabled
        binding.SubscribeSeperator.isVisible = !RatingPrompt.ratingEnabled
    }
}
