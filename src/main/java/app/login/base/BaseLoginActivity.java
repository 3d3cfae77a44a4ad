package app.login.base;

import android.os.Bundle;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;

import app.drawer.BaseViewModelActivity;
import app.radio.widgets.BaseViewModel;

import m.t.f0;

@SuppressWarnings("ALL")
public abstract class BaseLoginActivity<T extends BaseViewModel> extends BaseViewModelActivity<T> implements n.a.b.b {
    public volatile n.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking creates the component manager at most once. Because the field is
     * volatile, other threads see the finished instance.
     */
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new n.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies once, before the activity is created
        if (!injected) {
            injected = true;

            // This cast, and the cast below, only succeed when e() yields a LoginActivityInjector
            // and this is a BG_LinkLoginActivity.
            LoginActivityInjector component = (LoginActivityInjector) e();

            component.inject((BG_LinkLoginActivity) this);
        }

        // Injection runs before super.onCreate, so fields are filled before any base-class setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public f0.b k() {
        return g.p.a.c.h(this);
    }
}
