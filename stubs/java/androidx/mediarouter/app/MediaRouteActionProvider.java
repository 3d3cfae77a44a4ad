/*
 * Plain stand-in for androidx.mediarouter (the cast route picker; not served here, and a device or
 * cast service is not rebuilt): the menu item's action provider holds the route selector and shows
 * a plain menu action view. As in the real provider, the item is visible only while a route
 * matching the selector is available, which never happens here. Only the members the app uses,
 * under the real names.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public class MediaRouteActionProvider extends ActionProvider {
    private final MediaRouter router;
    private MediaRouteSelector selector = new MediaRouteSelector.Builder().build();

    public MediaRouteActionProvider(@NonNull Context context) {
        super(context);
        router = MediaRouter.getInstance(context);
    }

    @NonNull
    public MediaRouteSelector getRouteSelector() {
        return selector;
    }

    /** Sets the categories of the routes the item offers and refreshes the item's visibility. */
    public void setRouteSelector(@NonNull MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        this.selector = selector;
        refreshVisibility();
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public View onCreateActionView() {
        return new View(getContext());
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return router.isRouteAvailable(selector, 0);
    }
}
