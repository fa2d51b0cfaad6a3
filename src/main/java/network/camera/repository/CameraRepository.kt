/*
 * Holds the local and remote sources that the camera use cases reach through.
 */
package network.camera.repository

class CameraRepository(
    val localeDataStore: LocaleDataStore,
    val remoteDataSource: RemoteDataSource
) {

}
