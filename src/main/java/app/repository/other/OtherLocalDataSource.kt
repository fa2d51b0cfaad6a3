/*
 * Empty class; OtherLocalRepository exposes one instance as localDataSource to
 * OtherTextDataUseCase.
 */
package app.repository.other

class OtherLocalDataSource
