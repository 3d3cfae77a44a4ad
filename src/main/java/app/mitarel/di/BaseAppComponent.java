package app.mitarel.di;

import app.drawer.ActivityInjector;
import app.drawer.PlayerInjector;
import app.mitarel.ui.main.MainActivityInjector;
import app.login.base.LoginActivityInjector;

/**
 * Компонент, объединяющий интерфейсы внедрения для активностей.
 */
abstract public class BaseAppComponent implements PlayerInjector, ActivityInjector, MainActivityInjector, LoginActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
