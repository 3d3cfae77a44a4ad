package com.pelvivex.bgvoice.android.mitarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.pelvivex.bgvoice.android.mitarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppRun;
import host.ServerStandIn;

/** The drawer's Library item, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BG_LinkLibraryScreenTest {

    @Test
    public void theDrawersLibraryItemOpensTheScreenThatShowsEveryListedLibrary() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            View decor = main.getWindow().getDecorView();
            // The toolbar's drawer button opens the drawer; its Library row starts the screen.
            Toolbar toolbar = main.findViewById(R.id.toolbar);
            // An ImageButton inside the toolbar is taken as the drawer button; clicking it opens
            // the drawer whose rows are searched by text next.
            AppRun.find(toolbar, v -> v instanceof ImageButton).performClick();
            AppRun.drive(() -> AppRun.text(decor, "Library") != null, 5000);
            AppRun.tap(decor, "Library");
            // Robolectric records started activities instead of launching them; peek leaves the
            // Intent queued, so getNextStartedActivity below still takes it.
            AppRun.drive(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(BG_LinkLibraryScreen.class.getName(), started.getComponent().getClassName());

            // setup() takes the screen through creation to a resumed, visible state, so its title
            // and list adapter are in place before they are read.
            Activity screen = Robolectric.buildActivity(BG_LinkLibraryScreen.class, started).setup().get();
            assertEquals(screen.getString(R.string.licenses_title), screen.getTitle().toString());
            ListView list = screen.findViewById(R.id.licenses_list);
            String[] libraries = screen.getResources().getStringArray(R.array.open_source_libraries);
            // The adapter count proves the number of rows, but a ListView only creates views near
            // what is shown, so each library is scrolled to and the looper idled before its text
            // is looked for.
            assertEquals(libraries.length, list.getCount());
            // Each library, scrolled to as a user does, is a shown row.
            for (int i = 0; i < libraries.length; i++) {
                list.setSelection(i);
                AppRun.idle(50);
                assertNotNull(libraries[i], AppRun.text(list, libraries[i]));
            }
        }
    }
}
