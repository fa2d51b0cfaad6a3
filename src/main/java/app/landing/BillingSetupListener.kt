package app.landing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the fragment's billingClient to a waiting coroutine once setup reports success.
 */
internal class BillingSetupListener(
  private val continuation: Continuation<BillingClient>,
  private val fragment: LandingFragment
) : BillingClientStateListener {

  override fun onBillingServiceDisconnected() {}

  override fun onBillingSetupFinished(billingResult: BillingResult) {
    // Resumes only when the response code is OK (0); a Continuation may be resumed only once.
    if (billingResult.responseCode == 0) continuation.resume(fragment.billingClient)
  }
}
