package app.ui.drawer.metrics;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.ui.drawer.items.DrawerItem;

import i.y.c.Intrinsics;

import java.util.concurrent.TimeUnit;

import m.y.Navigation;

import p.a.b;
import p.a.p.e.a.g_2;
import p.a.p.e.a.h;

/**
 * Drawer item that navigates to the preferences screen.
 */
public final class MetricsDrawerItem extends DrawerItem  {

    /**
     * Closes the drawer, then navigates from home to preferences in the main nav host.
     */
    @Override
    public void onItemSelected() {
        // The drawer is closed before navigation starts.
        closeDrawer();
        int bufferSize = b.p_3;
        new h<>("MetricsDrawerItem")
                .e(300L, TimeUnit.MICROSECONDS)
                .o(p.a.s.a.b)
                .j(p.a.l.a.a.a())
                .l(new p.a.o.b() {
                    @Override
                    public void a(Object o) {
                        String s = (String) o;
                        // Navigation is skipped when host is null at callback time.
                        if (host != null) Navigation
                                .d(host, R.id.main_nav_host_fragment)
                                .g(R.id.action_homeFragment_to_preferencesFragment,
                                        null, null, null);
                    }
                }, new p.a.o.b() {
                    @Override
                    public void a(Object o) {
                        Throwable it = (Throwable) o;
                        // On error the drawer is closed again and no navigation happens.
                        closeDrawer();
                    }
                },
                        p.a.p.b.a.b,
                        g_2.INSTANCE
                );
    }

    public MetricsDrawerItem(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.e(title, "title");
    }
}
