/*
 * Plain stand-in for androidx.mediarouter (the cast route picker; not served here, and a device or
 * cast service is not rebuilt): the set of route categories a screen is interested in. Only the
 * members the app uses, under the real names.
 */
package androidx.mediarouter.media;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    private final List<String> controlCategories;

    MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
    }

    /** True when the route supports at least one of the selected categories. */
    public boolean matchesControlFilters(MediaRouter.RouteInfo route) {
        for (String category : controlCategories) {
            if (route.supportsControlCategory(category)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MediaRouteSelector{ controlCategories=" + controlCategories + " }";
    }

    public static final class Builder {
        private final List<String> controlCategories = new ArrayList<>();

        @NonNull
        public Builder addControlCategory(@NonNull String category) {
            if (category == null) {
                throw new IllegalArgumentException("category must not be null");
            }
            if (!controlCategories.contains(category)) {
                controlCategories.add(category);
            }
            return this;
        }

        @NonNull
        public MediaRouteSelector build() {
            return new MediaRouteSelector(controlCategories);
        }
    }
}
