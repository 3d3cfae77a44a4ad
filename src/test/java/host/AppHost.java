package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.service.media.MediaBrowserService;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import org.robolectric.Robolectric;

import app.data.AppEngine;
import app.data.DataCache;
import app.data.EngineContext;
import app.media.MediaConnection;
import org.robolectric.RuntimeEnvironment;

/**
 * The parts of starting the app that Android does and Robolectric leaves to the test: the
 * manifest's content providers are created, and a bind to the app's own media browser service
 * reaches that service.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Starts the app as a new process does. Robolectric keeps one class loader for many tests, so
     * the app's process-wide state from an earlier test is cleared first and the Application's
     * onCreate runs again on it.
     */
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        AppEngine.Companion.setInstance(null);
        EngineContext.instance = null;
        MediaConnection.instance = null;
        app.onCreate();
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                app.getPackageName() + ".firebaseinitprovider");
        Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE);
        ComponentName music = new ComponentName(app, MitaRelMusicServiceV3.class);
        MitaRelMusicServiceV3 service = Robolectric.buildService(MitaRelMusicServiceV3.class, browse).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                browse.setComponent(music), music, service.onBind(browse));
    }
}
