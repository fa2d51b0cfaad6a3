package app.repository.obnolix

/**
 * Keeps its store public so ObnoLixTextUseCase can reach it.
 */
class ObnoLixRepository(val localDataStore: ObnoLixDataStore)
