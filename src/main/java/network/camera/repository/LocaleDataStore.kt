/*
 * Local store held by CameraRepository; it declares no members.
 */
package network.camera.repository

class LocaleDataStore {

}
