/*
 * Plain stand-in for androidx.mediarouter (the cast route picker; not served here, and a device or
 * cast service is not rebuilt): the router keeps the callbacks registered with it, but no route
 * provider exists, so no route is ever found and the callbacks are never called. Only the members
 * the app uses, under the real names.
 */
package androidx.mediarouter.media;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class MediaRouter {
    /** Asks for active discovery of routes while the callback is registered. */
    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 1 << 2;

    private static final WeakHashMap<Context, MediaRouter> routers = new WeakHashMap<>();

    private final List<CallbackRecord> callbacks = new ArrayList<>();

    /** The routes known to the router: none, as no route provider exists here. */
    private final List<RouteInfo> routes = Collections.emptyList();

    private MediaRouter() {
    }

    /** The router of the context's application; every context of an app shares one. */
    @NonNull
    public static MediaRouter getInstance(@NonNull Context context) {
        Context key = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (routers) {
            MediaRouter router = routers.get(key);
            if (router == null) {
                router = new MediaRouter();
                routers.put(key, router);
            }
            return router;
        }
    }

    /** Whether a known route matches the selector; never, as no route is ever found. */
    public boolean isRouteAvailable(@NonNull MediaRouteSelector selector, int flags) {
        for (RouteInfo route : routes) {
            if (selector.matchesControlFilters(route)) {
                return true;
            }
        }
        return false;
    }

    /** Registers the callback for the selector's routes, or updates its selector and flags. */
    public void addCallback(@NonNull MediaRouteSelector selector, @NonNull Callback callback, int flags) {
        synchronized (callbacks) {
            for (CallbackRecord record : callbacks) {
                if (record.callback == callback) {
                    record.selector = selector;
                    record.flags |= flags;
                    return;
                }
            }
            callbacks.add(new CallbackRecord(callback, selector, flags));
        }
    }

    public void removeCallback(@NonNull Callback callback) {
        synchronized (callbacks) {
            callbacks.removeIf(record -> record.callback == callback);
        }
    }

    private static final class CallbackRecord {
        final Callback callback;
        MediaRouteSelector selector;
        int flags;

        CallbackRecord(Callback callback, MediaRouteSelector selector, int flags) {
            this.callback = callback;
            this.selector = selector;
            this.flags = flags;
        }
    }

    /** Told when a route is selected or unselected. */
    public abstract static class Callback {
        public void onRouteSelected(@NonNull MediaRouter router, @NonNull RouteInfo route) {
        }

        public void onRouteUnselected(@NonNull MediaRouter router, @NonNull RouteInfo route, int reason) {
        }
    }

    /** A destination media can be routed to, with the control categories it supports. */
    public static class RouteInfo {
        private final String id;
        private final String name;
        private final List<String> controlCategories;

        RouteInfo(String id, String name, List<String> controlCategories) {
            this.id = id;
            this.name = name;
            this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
        }

        public boolean supportsControlCategory(@NonNull String category) {
            return controlCategories.contains(category);
        }

        @Override
        public String toString() {
            return "MediaRouter.RouteInfo{ id=" + id + ", name=" + name + " }";
        }
    }
}
