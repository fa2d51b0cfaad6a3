/*
 * Loads localization for the given locale through the view model's repository holder and feeds
 * every result into one LocalizationCollector.
 */
package app.splash.localization

import com.dortevex.lens.ui.splash.data.SplashViewModel

suspend fun fetchLocalization(viewModel: SplashViewModel, localeId: Int, localeCode: String, onComplete: () -> Unit) {
    val holder = viewModel.localizationRepositoryHolder
    val localizationFlow = holder.fetchLocalization(localeId, localeCode)
    localizationFlow.collect(LocalizationCollector(viewModel, onComplete))
}
