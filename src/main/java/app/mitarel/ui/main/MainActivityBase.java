package app.mitarel.ui.main;

import android.os.Bundle;

import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.drawer.DrawerBaseActivity;

import m.t.f0;

/**
 * Базовый класс MainActivity, выполняющий внедрение зависимостей при создании.
 */
abstract public class MainActivityBase extends DrawerBaseActivity implements n.a.b.b {

    /**
     * Volatile so the double-checked creation in e() publishes a fully built holder to other
     * threads.
     */
    public volatile n.a.a.c.c.a componentCache;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The holder is created once under componentLock; later calls read it without locking.
     */
    @Override
    public final Object e() {
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new n.a.a.c.c.a(this);
                }
            }
        }
        return componentCache.e();
    }

    /**
     * The injected flag limits injection to once per instance, even if onCreate runs again.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) e()).inject((MainActivity) this);
        }
        super.onCreate(savedInstance);
    }

    @Override
    public f0.b k() {
        return g.p.a.c.h(this);
    }
}
