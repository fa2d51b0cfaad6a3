/*
 * Holds the app repository for the notification token post extension.
 */
package app.repository.usecase

class NotificationTokenUseCase(val repository: AppRepository)
