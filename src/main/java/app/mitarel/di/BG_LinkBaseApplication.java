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
public abstract class BG_LinkBaseApplication extends MainApplication implements n.a.b.b {

    /**
     * The factory builds the whole graph from freshly created modules; contextModule wraps this
     * application instance.
     */
    public final n.a.a.c.c.c componentHolder = new n.a.a.c.c.c(new n.a.a.c.c.d() {
        @Override
        public Object a() {
            n.a.a.c.d.a contextModule = new n.a.a.c.d.a(BG_LinkBaseApplication.this);
            Placeholder placeholder = new Placeholder();
            ConstantsHolder constantsHolder = new ConstantsHolder();
            g.p.a.c.c(contextModule, n.a.a.c.d.a.class);
            UtilsHolder utilsHolder = new UtilsHolder();
            EmptyMarker emptyMarker = new EmptyMarker();
            ReservedHolder reservedHolder = new ReservedHolder();
            // The trailing null fills the last constructor parameter.
            return new AppComponent(placeholder, constantsHolder, contextModule, utilsHolder, emptyMarker, reservedHolder, null);
        }
    });

    /**
     * Returns the component held by componentHolder; onCreate casts it to ApplicationInjector.
     */
    @Override
    public final Object e() {
        return componentHolder.e();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when
     * MainApplication's startup code runs.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) e()).inject((BG_LinkApplication) this);
        super.onCreate();
    }
}
