/*
 * Robolectric shadows that link a MediaSession to the controllers made from its token, through a
 * static identity map keyed by the token's binder. The Session shadow runs the real constructor,
 * registers the session and keeps the last metadata it is given. The Controller shadow finds its
 * session by binder and returns that metadata. The TransportControls shadow forwards
 * playFromMediaId to the session's dispatch method. A session must be constructed before a
 * controller can find it, and the Resetter empties the map between tests.
 */
package host;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The host's part that Robolectric leaves out of media sessions, which Android's media session
 * service carries between a session and its controllers: a controller reads the metadata its
 * session last set, and a controller's playFromMediaId reaches the session's callback on the
 * session's thread. Registered for every run in robolectric.properties.
 */
public final class MediaSessionService {
    /** Each session by its token's binder, which the session's controllers hold. */
    private static final Map<Object, MediaSession> SESSIONS = Collections.synchronizedMap(new IdentityHashMap<>());

    private MediaSessionService() {
    }

    /**
     * Gives null when no session with this token's binder was built under the Session shadow, for
     * example after resetSessions.
     */
    private static MediaSession sessionOf(MediaController controller) {
        return SESSIONS.get(controller.getSessionToken().getBinder());
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;
        /**
         * Volatile, so a controller reading from another thread sees the metadata the session set
         * last.
         */
        private volatile MediaMetadata metadata;

        @Implementation
        protected void __constructor__(Context context, String tag, Bundle sessionInfo) {
            // Runs the real MediaSession constructor first, so the session and its token exist
            // before the token's binder is used as the key.
            Shadow.invokeConstructor(MediaSession.class, session, from(Context.class, context),
                    from(String.class, tag), from(Bundle.class, sessionInfo));
            // The map compares binders by reference, so a controller finds exactly the session
            // whose token it was made from.
            SESSIONS.put(session.getSessionToken().getBinder(), session);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // The metadata is only stored here, not handed to the base shadow; the Controller
            // shadow reads this field.
            this.metadata = metadata;
        }

        @Resetter
        public static void resetSessions() {
            SESSIONS.clear();
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        protected MediaMetadata getMetadata() {
            MediaSession session = sessionOf(controller);
            // Falls back to ShadowMediaController's own metadata when the controller's session is
            // not in the map.
            return session == null ? super.getMetadata() : ((Session) Shadow.extract(session)).metadata;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls controls;

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            // TransportControls is an inner class of MediaController, so its controller is read
            // from the enclosing-instance field this$0.
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            // The call reaches the session as coming from the controller's package, with this
            // process's pid and uid.
            ReflectionHelpers.callInstanceMethod(sessionOf(controller), "dispatchPlayFromMediaId",
                    from(RemoteUserInfo.class, new RemoteUserInfo(controller.getPackageName(), Process.myPid(), Process.myUid())),
                    from(String.class, mediaId), from(Bundle.class, extras));
        }
    }
}
