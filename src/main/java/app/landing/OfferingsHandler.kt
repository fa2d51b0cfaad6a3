/*
 * Handles fetched offerings by putting the current offering's packages into the fragment's view
 * model. It then sends a payment_init event to two analytics loggers.
 */
package app.landing

import android.os.Bundle
import app.core.support.AnalyticsLogger
import com.revenuecat.purchases.Offerings

class OfferingsHandler(private val fragment: LandingFragment) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // With no current offering, the method returns here, so the old package list stays and no
        // event is logged.
        val packageToBuy = offerings.current?.availablePackages ?: return
        // The list is cleared before it is refilled, so a repeated callback replaces the packages
        // instead of adding duplicates.
        fragment.viewModel.packages.apply {
            clear()
            addAll(packageToBuy)
        }
        // Report the paywall start to Firebase and Facebook with the same parameters
        val parameters = Bundle()
        parameters.putString("country", AnalyticsLogger.country)
        parameters.putString("device_id", AnalyticsLogger.deviceId)
        parameters.putString("user_type", AnalyticsLogger.userType)
        parameters.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("payment_init", parameters)
        AnalyticsLogger.logger.logEvent("payment_init", parameters)
    }
}
