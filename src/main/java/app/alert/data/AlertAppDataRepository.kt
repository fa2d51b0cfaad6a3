/*
 * Wraps the local alert data source and adds no logic of its own.
 */
package app.alert.data

class AlertAppDataRepository(
        val localDataSource: AlertAppLocalDataSource) {

}
