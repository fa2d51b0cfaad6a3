/*
 * Pairs a remote API holder with a local preferences holder for use cases.
 */
package app.register.usecase

class LocalizationRepository(
    val remoteDataSource: ApiHolder,
    val localDataSource: SharedPrefHolder
)
