/*
 * Application base that owns the Hilt application component manager and gives it a supplier that
 * builds AppComponent from a context module and five other newly made objects. onCreate fetches
 * that component, injects the application through ApplicationInjector, and only then runs the
 * parent onCreate.
 */
package app.mitarel.di;

import com.pelvivex.bgvoice.android.mitarel.BG_LinkApplication;

import app.network.MainApplication;
import app.data.EmptyMarker;
import app.network.mitarel.ConstantsHolder;
import app.network.mitarel.ReservedHolder;
import app.network.mitarel.UtilsHolder;
import app.ui.drawer.extra.Placeholder;

/**
 * Базовый класс приложения: создаёт граф зависимостей и внедряет его при запуске.
 */
public abstract class BG_LinkBaseApplication extends MainApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            // The module wraps this application instance as its context.
            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(BG_LinkBaseApplication.this);
            Placeholder placeholder = new Placeholder();
            ConstantsHolder constantsHolder = new ConstantsHolder();
            // Throws if the context module is null; here it was just created, so the check passes.
            dagger.internal.Preconditions.checkBuilderRequirement(contextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            UtilsHolder utilsHolder = new UtilsHolder();
            EmptyMarker emptyMarker = new EmptyMarker();
            ReservedHolder reservedHolder = new ReservedHolder();
            return new AppComponent(placeholder, constantsHolder, contextModule, utilsHolder, emptyMarker, reservedHolder, null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((BG_LinkApplication) this);
        // Injection runs before super.onCreate, so injected fields are already set when the
        // parent's onCreate runs.
        super.onCreate();
    }
}
