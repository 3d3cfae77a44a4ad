package app.ui.drawer.library;

import android.app.Activity;
import android.content.Intent;

import com.pelvivex.bgvoice.android.mitarel.activities.BG_LinkLibraryScreen;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.ui.drawer.items.DrawerItem;

import i.y.c.Intrinsics;

import java.util.concurrent.TimeUnit;

import p.a.b;
import p.a.p.e.a.g_2;
import p.a.p.e.a.h;

/**
 * Opens the library screen.
 */
public final class LibraryDrawerItem extends DrawerItem  {

    /**
     * Closes the drawer, then starts the library screen from the callback below.
     */
    @Override
    public void onItemSelected() {
        // The drawer is closed before the new screen is started.
        closeDrawer();
        int bufferSize = b.p_3;
        final String string = "LibraryDrawerItem";
        new h<>(string)
                .e(300L, TimeUnit.MICROSECONDS)
                .o(p.a.s.a.b)
                .j(p.a.l.a.a.a())
                .l(new p.a.o.b() {
                    @Override
                    public void a(Object o) {
                        String s = (String) o;
                        Intent emailMitaRel = new Intent(host, BG_LinkLibraryScreen.class);
                        Activity activity = host;
                        // Host is checked when the callback runs. When it is null, nothing starts.
                        if (activity != null) {
                            activity.startActivity(emailMitaRel);
                        }
                    }
                }, p.a.p.b.a.c, p.a.p.b.a.b, g_2.INSTANCE);
    }

    public LibraryDrawerItem(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.e(title, "title");
    }

}
