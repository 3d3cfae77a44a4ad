/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: finds
 * the NavController of a view or of an activity's view. A nav host registers its views here (the
 * library keeps the controller in a view tag).
 */
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    /** The NavController of the view viewId of the activity (a nav host's view or one inside it). */
    @NonNull
    public static NavController findNavController(@NonNull Activity activity, @IdRes int viewId) {
        NavController controller = findViewNavController(ActivityCompat.requireViewById(activity, viewId));
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        }
        return controller;
    }

    /** The NavController of this view or of the nearest parent view that has one. */
    @NonNull
    public static NavController findNavController(@NonNull View view) {
        NavController controller = findViewNavController(view);
        if (controller == null) throw new IllegalStateException("View " + view + " does not have a NavController set");
        return controller;
    }

    public static void setViewNavController(@NonNull View view, @Nullable NavController controller) {
        synchronized (CONTROLLERS) {
            if (controller == null) CONTROLLERS.remove(view);
            else CONTROLLERS.put(view, controller);
        }
    }

    @Nullable
    private static NavController findViewNavController(@Nullable View view) {
        while (view != null) {
            NavController controller;
            synchronized (CONTROLLERS) {
                controller = CONTROLLERS.get(view);
            }
            if (controller != null) return controller;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
