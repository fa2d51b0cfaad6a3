/*
 * Keeps the last app configuration in memory for AppSpecsUseCase and gives access to the alert
 * texts.
 */
package app.repository.usecase

import app.alert.data.AlertAppLocalDataSource
import com.dortevex.lens.network.model.AppConfigData

class AppLocalDataSource(val alertLocalDataSource: AlertAppLocalDataSource) {

    var appConfig: AppConfigData? = null

    fun saveAppConfig(modal: AppConfigData) {
        appConfig = modal
    }
}
