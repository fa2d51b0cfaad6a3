/*
 * Logs a purchase error's string form at debug level.
 */
package app.landing

import com.revenuecat.purchases.PurchasesError
import timber.log.Timber

val logPurchaseErrorLambda: (PurchasesError) -> Unit = { Timber.d(it.toString()) }
