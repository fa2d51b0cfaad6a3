/*
 * Exposes the API client that repositories call for network requests.
 */
package network.repository.languages

import app.network.api.AppApi

class RemoteLanguageDataSource(val api: AppApi)
