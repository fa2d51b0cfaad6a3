/*
 * Exposes the AppApi that the contact sender calls to submit messages.
 */
package app.network.contact

import app.network.api.AppApi

class RemoteContactDataSource(val api: AppApi)
