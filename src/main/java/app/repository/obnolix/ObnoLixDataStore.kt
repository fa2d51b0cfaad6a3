package app.repository.obnolix

/**
 * Holds no state; ObnoLixRepository passes one instance to the use case.
 */
class ObnoLixDataStore
