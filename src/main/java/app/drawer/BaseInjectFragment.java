package app.drawer;

import android.os.Bundle;

import app.ui.base.viewmodel.AppViewModelBase;

import m.t.ViewModelProvider;

/**
 * Injection base of {@link SplashActivity}.
 */
public abstract class BaseInjectFragment<VM extends AppViewModelBase>
        extends BaseScreenActivity<VM> implements n.a.b.b {

    public final Object componentLock = new Object();

    public volatile n.a.a.c.c.a componentManager;

    public boolean injected = false;

    // Creates the component manager once (double-checked locking)
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new n.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((ActivityInjector) e()).inject((SplashActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory k() {
        ViewModelProvider.Factory factory = g.p.a.c.h(this);
        return factory;
    }
}
