/*
 * Logs a customer info object's string form at debug level.
 */
package app.landing

import com.revenuecat.purchases.CustomerInfo
import timber.log.Timber

val logCustomerInfoLambda: (CustomerInfo) -> Unit = { Timber.d(it.toString()) }
