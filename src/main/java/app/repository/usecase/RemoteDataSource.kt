/*
 * Holds the Retrofit AppApi instance that use cases call through AppRepository.
 */
package app.repository.usecase

import app.network.api.AppApi

class RemoteDataSource(val api: AppApi)
