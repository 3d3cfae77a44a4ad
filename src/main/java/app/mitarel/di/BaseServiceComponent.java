/*
 * Abstract Hilt component type for the activity-retained scope, exposing entry points to build
 * activity components and reach the retained lifecycle.
 */
package app.mitarel.di;

abstract public class BaseServiceComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
