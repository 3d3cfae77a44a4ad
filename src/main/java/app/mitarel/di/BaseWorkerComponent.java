/*
 * Abstract component type joining ApplicationInjector with Hilt entry points that build
 * activity-retained and service components.
 */
package app.mitarel.di;

public abstract class BaseWorkerComponent implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
