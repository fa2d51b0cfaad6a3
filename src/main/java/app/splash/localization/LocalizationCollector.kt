/*
 * Turns a loaded list of localization key-value entries into per-screen text objects and stores
 * them in AppDataCache and the view model's preferences. LocalizationCollector receives each
 * Result from the localization flow. On success it saves the whole list, builds each screen's data
 * by exact key lookup, and passes the list through the view model's apply steps in a fixed order.
 * It then emits UI state and calls onComplete; on failure it only flags the view model.
 */
package app.splash.localization

import app.core.support.mapToUiState
import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraData
import com.dortevex.lens.ui.dashboard.data.DashboardData
import com.dortevex.lens.ui.languages.data.LanguagesTextData
import com.dortevex.lens.ui.onboarding.data.OnBoardingData
import com.dortevex.lens.ui.onboarding.data.OnBoardingInfoData
import com.dortevex.lens.ui.other.data.OtherData
import com.dortevex.lens.ui.splash.data.LocalizationData
import com.dortevex.lens.ui.splash.data.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the view model it writes into and a callback run once per successful emission; it keeps no
 * state of its own between emissions.
 */
class LocalizationCollector(
    private val viewModel: SplashViewModel,
    private val onComplete: () -> Unit
) : FlowCollector<Result<LocalizationData>> {
    /**
     * Every lookup uses find, so when a key occurs twice the first entry wins, and a missing key
     * yields an empty string rather than an error.
     */
    override suspend fun emit(value: Result<LocalizationData>) {
        when (value) {
            is Result.Success -> {
                val list = value.value.list
                // The full unfiltered list is stored first, before any screen object is built from
                // it.
                viewModel.appPrefs.localizationList = list

                // The contains filter only narrows the search; values are still picked by exact
                // key equality, so extra keys that pass the filter never change the result.
                val otherList = list.filter { it.key.contains("view.other") }
                val otherData = OtherData(
                    subsNow = otherList.find { it.key == "view.other.menu.package" }?.value ?: "",
                    contactUs = otherList.find { it.key == "view.other.menu.contact" }?.value ?: "",
                    privacyPolicy = otherList.find { it.key == "view.other.menu.privacy" }?.value ?: "",
                    termsOfService = otherList.find { it.key == "view.other.menu.terms" }?.value ?: "",
                    aboutSubs = otherList.find { it.key == "view.other.menu.aboutSubscription" }?.value ?: "",
                    title = otherList.find { it.key == "view.other.title" }?.value ?: ""
                )
                // Each section's object is written to its AppDataCache field as soon as it is
                // built, before the next section is processed.
                AppDataCache.other = otherData

                // "view.onboarding" also matches every "view.onboardingNew" key, but the exact
                // lookups below only read the four base onboarding keys.
                val onboardingList = list.filter { it.key.contains("view.onboarding") }
                val onboardingInfoData = OnBoardingInfoData(
                    buttonTitle = onboardingList.find { it.key == "view.onboarding.btnNext" }?.value ?: "",
                    privacyPolicyText = onboardingList.find { it.key == "view.onboarding.btnPrivacy" }?.value ?: "",
                    termsOfServiceText = onboardingList.find { it.key == "view.onboarding.btnTerms" }?.value ?: "",
                    buttonInfoTip = onboardingList.find { it.key == "view.onboarding.descriptionTerms" }?.value ?: ""
                )
                AppDataCache.onBoardingInfo = onboardingInfoData

                val onboardingNewList = list.filter { it.key.contains("view.onboardingNew") }
                // Bullet items for the first two onboarding pages, kept in key order; a missing
                // key is skipped rather than filled with an empty string, so if item12 is absent
                // item1List becomes [item11, item13, item14].
                val item1List = mutableListOf<String>()
                val item2List = mutableListOf<String>()

                onboardingNewList.find { it.key == "view.onboardingNew.item11" }?.let { item1List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item12" }?.let { item1List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item13" }?.let { item1List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item14" }?.let { item1List.add(it.value) }

                onboardingNewList.find { it.key == "view.onboardingNew.item21" }?.let { item2List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item22" }?.let { item2List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item23" }?.let { item2List.add(it.value) }
                onboardingNewList.find { it.key == "view.onboardingNew.item24" }?.let { item2List.add(it.value) }

                val onBoardingData1 = OnBoardingData(
                    item1List, onboardingNewList.find { it.key == "view.onboardingNew.title1" }?.value ?: "",
                    onboardingNewList.find { it.key == "view.onboardingNew.description1" }?.value ?: ""
                )
                AppDataCache.onBoarding1 = onBoardingData1

                val onBoardingData2 = OnBoardingData(
                    item2List, onboardingNewList.find { it.key == "view.onboardingNew.title2" }?.value ?: "",
                    onboardingNewList.find { it.key == "view.onboardingNew.description2" }?.value ?: ""
                )
                AppDataCache.onBoarding2 = onBoardingData2

                // Pages three and four carry no bullet items, only a title and description.
                val onBoardingData3 = OnBoardingData(listOf(),
                    onboardingNewList.find { it.key == "view.onboardingNew.title3" }?.value ?: "",
                    onboardingNewList.find { it.key == "view.onboardingNew.description3" }?.value ?: ""
                )
                AppDataCache.onBoarding3 = onBoardingData3

                val onBoardingData4 = OnBoardingData(listOf(),
                    onboardingNewList.find { it.key == "view.onboardingNew.title4" }?.value ?: "",
                    onboardingNewList.find { it.key == "view.onboardingNew.description4" }?.value ?: ""
                )
                AppDataCache.onBoarding4 = onBoardingData4

                // Only view.main keys are looked up here; camera and voice entries pass the filter
                // but none of their keys is read.
                val dashboardList = list.filter { it.key.contains("view.main") || it.key.contains("view.camera") || it.key.contains("view.voice") }
                val dashboardData = DashboardData(
                    title = dashboardList.find { it.key == "view.main.title" }?.value ?: "",
                    celebrityText = dashboardList.find { it.key == "view.main.camera.celebrity" }?.value ?: "",
                    celebritySubText = dashboardList.find { it.key == "view.main.camera.celebrity.sub" }?.value ?: "",
                    objectText = dashboardList.find { it.key == "view.main.camera.object" }?.value ?: "",
                    objectSubText = dashboardList.find { it.key == "view.main.camera.object.sub" }?.value ?: "",
                    ethnicityText = dashboardList.find { it.key == "view.main.camera.nation" }?.value ?: "",
                    ethnicitySubText = dashboardList.find { it.key == "view.main.camera.nation.sub" }?.value ?: "",
                    translationText = dashboardList.find { it.key == "view.main.camera.text" }?.value ?: "",
                    translationSubText = dashboardList.find { it.key == "view.main.camera.text.sub" }?.value ?: "",
                    obnoLixText = dashboardList.find { it.key == "view.main.camera.petVoice" }?.value ?: "",
                    obnoLixSubText = dashboardList.find { it.key == "view.main.camera.petVoice.sub" }?.value ?: ""
                )
                AppDataCache.dashboard = dashboardData

                val cameraList = list.filter { it.key.contains("view.camera") }
                val cameraData = CameraData(
                    celebrity = cameraList.find { it.key == "view.camera.celebrity" }?.value ?: "",
                    mObject = cameraList.find { it.key == "view.camera.object" }?.value ?: "",
                    ethnicity = cameraList.find { it.key == "view.camera.ethnicity" }?.value ?: "",
                    translation = cameraList.find { it.key == "view.camera.text" }?.value ?: ""
                )
                AppDataCache.camera = cameraData

                // The view model's apply steps run in this fixed order, interleaved with the cache
                // writes; each receives the full list except applyContactLocalization, which gets
                // the filtered subset.
                viewModel.applyLocalizationAfterCamera(list)

                // The substring "contact" also matches "view.other.menu.contact", so that entry
                // reaches the contact step as well.
                val contactList = list.filter { it.key.contains("contact") }
                viewModel.applyContactLocalization(contactList)

                viewModel.applyLocalizationAfterContacts(list)
                viewModel.applyLocalizationBeforeLanguages(list)

                val languagesList = list.filter { it.key.contains("view.language") }
                val languagesTextData = LanguagesTextData(
                    title = languagesList.find { it.key == "view.language.title" }?.value ?: "",
                    inputText = languagesList.find { it.key == "view.language.txtLanguage" }?.value ?: ""
                )
                AppDataCache.languagesText = languagesTextData

                viewModel.applyLocalizationAfterLanguages(list)
                viewModel.applyFinalLocalization(list)

                // Publish the mapped state before signalling completion
                viewModel.uiState.emit(value.mapToUiState())
                // Reached only on success, so a failed load never triggers the completion
                // callback.
                onComplete()
            }
            is Result.Failure -> {
                // The caches and preferences are left unchanged for this emission; any other
                // Result variant falls through to the else branch and is ignored.
                viewModel.setLocalizationFailed(true)
            }
            else -> Unit
        }
    }
}
