/*
 * Holds the app repository for the Firebase token post extension.
 */
package app.repository.usecase

class FirebaseTokenUseCase(val repository: AppRepository)
