package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.service.media.MediaBrowserService;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The parts of starting the app that Android does and Robolectric leaves to the test: the
 * manifest's content providers are created, and a bind to the app's own media browser service
 * reaches that service.
 */
public final class AppHost {
    private AppHost() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                app.getPackageName() + ".firebaseinitprovider");
        Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE);
        ComponentName music = new ComponentName(app, MitaRelMusicServiceV3.class);
        MitaRelMusicServiceV3 service = Robolectric.buildService(MitaRelMusicServiceV3.class, browse).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                browse.setComponent(music), music, service.onBind(browse));
    }
}
