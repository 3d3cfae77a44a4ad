package app.mitarel.di;

import app.media.ServiceInjector;

/**
 * Component type combining ServiceInjector with the shared GeneratedComponent contract.
 */
abstract public class BaseSettingsComponent implements ServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
