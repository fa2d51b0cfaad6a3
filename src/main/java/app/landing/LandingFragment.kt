/*
 * Subscription screen: onCreateView stores the "source" argument as the view model's package type,
 * and onViewCreated picks the close icon, wires the button listeners, starts observing the view
 * model, logs a "package_show" event and requests offerings from Purchases. Purchase handling
 * lives in handlePurchase, which reports success, may restore purchases, posts a receipt through
 * the view model and acknowledges the token with billingClient. binding is assigned in
 * onCreateView, so methods that touch it work only after that. The flags dataLoaded and
 * restoreRequested are fragment-level state read by onStart and handlePurchase.
 */
package app.landing

import app.prefs.getAppConfig
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.LandingBinding
import app.core.support.AnalyticsLogger
import app.core.support.RatingPrompt
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.dortevex.lens.ui.landing.data.LandingViewModel
import com.dortevex.lens.ui.landing.data.SubscriptionApiRequest
import com.dortevex.lens.ui.landing.data.SubscriptionData
import com.optimum.easylens.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import app.landing.coroutines.postReceipt
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LandingFragment : HiltBaseFragment() {

  val viewModel by viewModels<LandingViewModel>()
  /**
   * Built with this fragment before billingClient exists, and attached when billingClient is first
   * built.
   */
  private val purchasesListener: PurchasesUpdatedListener = PurchaseUpdateListener(this)
  /**
   * Lazy, so the client is created on first access; requireContext throws if that access happens
   * while the fragment is detached.
   */
  val billingClient: BillingClient by lazy {
    BillingClient.newBuilder(requireContext())
      .setListener(purchasesListener).enablePendingPurchases().build()
  }
  @JvmField val handler = Handler(Looper.getMainLooper())
  /**
   * Posted through handler on the main looper, and removed in onDestroyView so it cannot run
   * against a destroyed view.
   */
  @JvmField val dismissRunnable = PulseAnimationRunner(this)
  @JvmField var scaleAnimator: ValueAnimator? = null
  /**
   * While false, every onStart launches queryPurchased again; nothing in this file sets it to
   * true.
   */
  @JvmField var dataLoaded = false
  /**
   * Cleared on each onStart; while true, handlePurchase also considers restoring purchases.
   */
  @JvmField var restoreRequested = false
  /**
   * -1 means no size was set, which setTitleTextSize ignores.
   */
  var textSize = -1
  var fromMain = false

  companion object {
    const val requestCode = 0


    /**
     * onCreateView casts "source" to String, so the fragment must be created with these arguments.
     */
    @JvmStatic
    fun newInstance(
      fromMain: Boolean,
      source: String
    ): LandingFragment {
      val fragment = LandingFragment()
      val args = Bundle()
      args.putBoolean("from_main", fromMain)
      args.putString("source", source)
      fragment.arguments = args
      return fragment
    }
  }

  lateinit var binding: LandingBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    viewModel.packageType = requireArguments().get("source") as String
    binding = LandingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStop() {
    super.onStop()
    if (RatingPrompt.adjustDeepLinkActive) {
      AnalyticsLogger.logEvent("adjust_deeplink_package_close", Bundle(), true)
    }
  }

  override fun onStart() {
    super.onStart()
    // Launched in lifecycleScope, so the query is cancelled when the fragment is destroyed.
    if (!dataLoaded) lifecycleScope.launch { queryPurchased() }
    restoreRequested = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    handler.removeCallbacks(dismissRunnable)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    viewModel.preloadAds(activity)
    // Only the first "rewarded" entry decides whether the reward close icon is shown
    val hasReward = viewModel.sharedPref.getAppConfig()?.let { data ->
      data.showAds.mPackage?.firstOrNull { it.type == "rewarded" }?.status == true && RatingPrompt.counter == 0
    } ?: false
    // hasReward is true only when config exists, the first "rewarded" entry has status true and
    // the counter is 0; with the counter at 1 the plain close icon is shown.
    with(requireContext()) {
      if (hasReward) binding.closeButton.setImageDrawable(
        ContextCompat.getDrawable(this, R.drawable.ic_landing_reward_close)
      ) else binding.closeButton.setImageDrawable(
        ContextCompat.getDrawable(
          this, R.drawable.img_landing_close
        )
      )
    }
    binding.closeButton.setOnClickListener(BackClickListener(this))
    binding.subscribeNow.setOnClickListener(PurchaseClickListener(this))
    binding.noAds.setOnClickListener(ManageSubscriptionClickListener(this))
    binding.continueWithLimited.setOnClickListener(ButtonRelayClickListener(this))
    lifecycleScope.launch { observeLanding(this@LandingFragment) }
    val bundle = Bundle()
    // "object" and "celebrity" both report "recognition"; any other unlisted type, such as
    // "country", reports an empty string.
    bundle.putString(
      "engagement_screen",
      when (viewModel.packageType) {
        "translation" -> "translation"
        "main" -> "main"
        "object" -> "recognition"
        "other" -> "other"
        "celebrity" -> "recognition"
        else -> ""
      }
    )
    AnalyticsLogger.logEvent("package_show", bundle, true)
    // The request is asynchronous: errors go to PurchasesErrorLogger and results to
    // OfferingsHandler.
    Purchases.sharedInstance
      .getOfferingsWith(PurchasesErrorLogger, OfferingsHandler(this))
    if (RatingPrompt.adjustDeepLinkActive) {
      AnalyticsLogger.logEvent("adjust_deeplink_package_show", Bundle(), true)
    }
  }

  fun handlePurchase(
    purchase: Purchase,
    isOldSubscription: Boolean
  ) {
    // Pending or already acknowledged purchases skip all reporting, the receipt and the
    // acknowledgment.
    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
      if (RatingPrompt.adjustDeepLinkActive) AnalyticsLogger.logEvent(
        "adjust_deeplink_purchase_success",
        Bundle(),
        true
      )
      AnalyticsLogger.logEvent(
        "purchase_success",
        Bundle().also {
          // Unlike the "package_show" mapping, unlisted types pass through unchanged, so "main"
          // stays "main".
          it.putString(
            "engagement_screen",
            when (viewModel.packageType) {
              "celebrity" -> "recognition"
              "country" -> "recognition"
              "object" -> "recognition"
              "translation" -> "translation"
              else -> viewModel.packageType
            }
          )
          it.putString("store_country", Locale.getDefault().country)
          it.putString("package_name", purchase.packageName)
          it.putString("package_type", "subscription")
          it.putString("source_lang", Locale.getDefault().language)
          // Falls back to the device language when pendingSource is empty.
          it.putString(
            "target_lang",
            (if (RatingPrompt.pendingSource.isEmpty()) Locale.getDefault().language else RatingPrompt.pendingSource)
          )
        },
        true
      )
      // The restore check below compares each product id up to its first colon, so "pro:monthly"
      // matches package id "pro"; an id without a colon is compared whole.
      Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
      // Restore only when the purchased product matches the package offered for this screen
      if ((isOldSubscription || restoreRequested) && viewModel.packages.find { it.product.id.substringBefore(":") == viewModel.getPackageIdForType() } != null) Purchases.sharedInstance
        .restorePurchasesWith(logPurchaseErrorLambda, logCustomerInfoLambda)
      val request = SubscriptionApiRequest(
        SubscriptionData(
          purchase.orderId!!, purchase.packageName,
          purchase.purchaseToken, viewModel.getPackageIdForType()
        )
      )
      // viewModelScope ties the receipt post to the view model rather than to the fragment's
      // lifecycle.
      viewModel.viewModelScope.launch {
        viewModel.postReceipt(request)
      }
      // Acknowledge the purchase on the billing client off the main thread
      lifecycleScope.launch {
        // The acknowledgment runs on the IO dispatcher inside lifecycleScope, so it is cancelled
        // if the fragment is destroyed first.
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        withContext(Dispatchers.IO) {
          billingClient.acknowledgePurchase(params, EmptyAcknowledgeListener.INSTANCE)
        }
      }
    }
  }

  fun setTitleTextSize(size: Int) {
    if (size == -1) return
    // DIP units keep the size density-independent.
    binding.subscribeDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
  }

  /**
   * Returns true only when opened from main and ads cannot be shown: it then logs "package_close"
   * and decrements the counter. If fromMain is false it returns false; if ads can be shown it
   * shows them and returns false.
   */
  fun handleClose(): Boolean {
    viewModel.preloadAds(activity)
    return if (!fromMain || !viewModel.canShowAds()) {
      if (fromMain) {
        val bundle = Bundle()
        AnalyticsLogger.logEvent("package_close", bundle, true)
        RatingPrompt.decrementCounter()
      }
      fromMain
    } else {
      viewModel.showAds(activity)
      false
    }
  }
}
