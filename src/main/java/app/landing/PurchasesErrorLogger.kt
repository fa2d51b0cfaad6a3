/*
 * Logs a purchases error message to Timber at debug level, prefixed with "LANDING".
 */
package app.landing

import timber.log.Timber

import com.revenuecat.purchases.PurchasesError

internal object PurchasesErrorLogger : (PurchasesError) -> Unit {

  override fun invoke(error: PurchasesError) {
    Timber.d("LANDING ${error.message}")
  }
}
