package app.mitarel.di;

/**
 * Component type for one injector interface plus the shared GeneratedComponent contract.
 */
public abstract class BaseNetworkComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
