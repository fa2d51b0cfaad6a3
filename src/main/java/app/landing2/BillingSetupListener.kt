package app.landing2

import g.a.a.a.e_2
import g.a.a.a.g_2
import g.a.a.a.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the fragment's billingClient to a waiting coroutine once setup reports success.
 */
internal class BillingSetupListener(
  private val continuation: Continuation<e_2>,
  private val fragment: LandingFragment
) : g_2 {

  override fun onBillingServiceDisconnected() {}

  override fun onBillingSetupFinished(billingResult: i_2) {
    // Resumes only when a_4 is 0; a Continuation may be resumed only once.
    if (billingResult.a_4 == 0) continuation.resume(fragment.billingClient)
  }
}
