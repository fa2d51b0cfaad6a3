/*
 * Holds an OtherLocalDataSource publicly, so OtherTextDataUseCase can run its lookup with it as
 * receiver.
 */
package app.repository.other

class OtherLocalRepository(val localDataSource: OtherLocalDataSource)
