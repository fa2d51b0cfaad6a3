/*
 * Exposes the alert texts as a cold flow that reads the local source through the repository once
 * on each collection.
 */
package app.alert.data

import com.dortevex.lens.network.model.response.AlertAppData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AlertAppDataUseCase(private val repository: AlertAppDataRepository) {

    fun onFetchAlertAppData(): Flow<AlertAppData> {
        return flow { emit(repository.localDataSource.getAlertAppData()) }
    }
}
