/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: one
 * <fragment>, <dialog> or <activity> of the graph (the library has a Destination class per
 * navigator; here the navigator name tells them apart and getClassName gives android:name).
 */
package androidx.navigation;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavDestination {
    private final String navigatorName;
    private final int id;
    private final String className;
    NavGraph parent;
    final Bundle defaultArguments = new Bundle();
    final SparseArray<NavAction> actions = new SparseArray<>();

    NavDestination(@NonNull String navigatorName, int id, @Nullable String className) {
        this.navigatorName = navigatorName;
        this.id = id;
        this.className = className;
    }

    public final int getId() {
        return id;
    }

    /** "fragment", "dialog", "activity" or "navigation": the graph tag. */
    @NonNull
    public final String getNavigatorName() {
        return navigatorName;
    }

    @Nullable
    public final String getClassName() {
        return className;
    }

    /** The action with this id, on this destination or else on an enclosing graph. */
    @Nullable
    public final NavAction getAction(int id) {
        NavAction action = actions.get(id);
        return action != null ? action : parent != null ? parent.getAction(id) : null;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") " + className;
    }
}
