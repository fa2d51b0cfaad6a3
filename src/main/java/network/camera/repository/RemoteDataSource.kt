/*
 * Gives use cases access to the AppApi through its api property.
 */
package network.camera.repository

import app.network.api.AppApi

class RemoteDataSource(val api: AppApi) {
}
