package app.ui.drawer.feedback;

import android.app.Activity;
import android.content.Intent;

import com.pelvivex.bgvoice.android.mitarel.activities.EmailBG_LinkActivity;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.ui.drawer.items.DrawerItem;

import i.y.c.Intrinsics;

import java.util.concurrent.TimeUnit;

import p.a.b;
import p.a.p.e.a.g_2;
import p.a.p.e.a.h;

/**
 * Opens the e-mail screen so the user can send feedback.
 */
public final class FeedbackDrawerItem extends DrawerItem  {

    /**
     * Closes the drawer, then starts the e-mail screen from the callback below.
     */
    @Override
    public void onItemSelected() {
        // The drawer is closed before the new screen is started.
        closeDrawer();
        int bufferSize = b.p_3;
        final String string = "FeedbackDrawerItem";
        new h<>(string)
                .e(300L, TimeUnit.MICROSECONDS)
                .o(p.a.s.a.b)
                .j(p.a.l.a.a.a())
                .l(new p.a.o.b() {
                    @Override
                    public void a(Object o) {
                        String s = (String) o;
                        Intent emailMitaRel = new Intent(host, EmailBG_LinkActivity.class);
                        Activity activity = host;
                        // Host is checked when the callback runs, not when the item is selected.
                        if (activity != null) {
                            activity.startActivity(emailMitaRel);
                        }
                    }
                }, p.a.p.b.a.c, p.a.p.b.a.b, g_2.INSTANCE);
    }

    public FeedbackDrawerItem(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.e(title, "title");
        Intrinsics.e(host, "activity");
    }
}
