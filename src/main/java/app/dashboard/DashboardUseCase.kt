/*
 * Carries a locale repository, which the dashboard fetch extension does not read.
 */
package app.dashboard

class DashboardUseCase(val repository: LocaleRepository)
