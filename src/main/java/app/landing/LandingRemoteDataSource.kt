/*
 * Exposes the AppApi client that the landing fetch extensions call.
 */
package app.landing

import app.network.api.AppApi

class LandingRemoteDataSource(val api: AppApi)
