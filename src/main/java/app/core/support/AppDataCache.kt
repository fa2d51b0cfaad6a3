/*
 * Keeps the latest content for each screen in process-wide, nullable slots that any code can read
 * or replace.
 */
package app.core.support

import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.camera.data.CameraData
import com.dortevex.lens.ui.camera.data.ResultData
import com.dortevex.lens.ui.contact_us.data.ContactUsData
import com.dortevex.lens.ui.dashboard.data.DashboardData
import com.dortevex.lens.ui.landing.data.LandingData
import com.dortevex.lens.ui.languages.data.LanguagesTextData
import com.dortevex.lens.ui.onboarding.data.OnBoardingData
import com.dortevex.lens.ui.onboarding.data.OnBoardingInfoData
import com.dortevex.lens.ui.other.data.OtherData
import com.dortevex.lens.ui.pet_translator.data.ObnoLixData

/**
 * Holds screen content data app wide in-memory,
 * including onboarding steps & dashboard.
 */
object AppDataCache {
    /**
     * Every slot starts null and stays null until some caller assigns it, so readers must handle a
     * missing value. Nothing here loads, clears or synchronizes the slots, and the data lives only
     * as long as the process.
     */
    var other: OtherData? = null
    var onBoardingInfo: OnBoardingInfoData? = null
    var onBoarding1: OnBoardingData? = null
    var onBoarding2: OnBoardingData? = null
    var onBoarding3: OnBoardingData? = null
    var onBoarding4: OnBoardingData? = null
    var dashboard: DashboardData? = null
    var camera: CameraData? = null
    var landing: LandingData? = null
    var contactUs: ContactUsData? = null
    var alertApp: AlertAppData? = null
    var languagesText: LanguagesTextData? = null
    var result: ResultData? = null
    var obnoLix: ObnoLixData? = null
}
