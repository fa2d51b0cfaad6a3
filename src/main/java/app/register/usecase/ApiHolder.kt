/*
 * Wraps an AppApi instance so repositories reach remote calls through it.
 */
package app.register.usecase

import app.network.api.AppApi

class ApiHolder(val api: AppApi)
