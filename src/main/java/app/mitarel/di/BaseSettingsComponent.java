package app.mitarel.di;

import app.media.ServiceInjector;

/**
 * Component type combining ServiceInjector with the shared n.a.b.a contract.
 */
abstract public class BaseSettingsComponent implements ServiceInjector, n.a.b.a {
}
