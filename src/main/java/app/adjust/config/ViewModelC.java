/*
 * Abstract Hilt view-model component exposing the view-model factories entry point.
 */
package app.adjust.config;

public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
