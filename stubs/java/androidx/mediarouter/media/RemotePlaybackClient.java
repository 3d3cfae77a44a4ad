/*
 * Plain stand-in for androidx.mediarouter (the cast route picker; not served here, and a device or
 * cast service is not rebuilt): the playback client of a remote route. As no route is ever found,
 * none is made in practice; it only holds its route until released. Only the members the app uses,
 * under the real names.
 */
package androidx.mediarouter.media;

import android.content.Context;

import androidx.annotation.NonNull;

public class RemotePlaybackClient {
    private final Context context;
    private MediaRouter.RouteInfo route;

    public RemotePlaybackClient(@NonNull Context context, @NonNull MediaRouter.RouteInfo route) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (route == null) {
            throw new IllegalArgumentException("route must not be null");
        }
        this.context = context;
        this.route = route;
    }

    /** Drops the route; the client is not used afterwards. */
    public void release() {
        route = null;
    }
}
