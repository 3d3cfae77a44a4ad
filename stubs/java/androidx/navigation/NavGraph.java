/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: a
 * <navigation> element and its destinations.
 */
package androidx.navigation;

import android.util.SparseArray;

import androidx.annotation.Nullable;

public class NavGraph extends NavDestination {
    private final SparseArray<NavDestination> nodes = new SparseArray<>();
    int startDestination;

    NavGraph(int id) {
        super("navigation", id, null);
    }

    public final int getStartDestination() {
        return startDestination;
    }

    /** The destination with this id in this graph or a graph nested in it. */
    @Nullable
    public final NavDestination findNode(int resId) {
        NavDestination node = nodes.get(resId);
        for (int i = 0; node == null && i < nodes.size(); i++) {
            if (nodes.valueAt(i) instanceof NavGraph) node = ((NavGraph) nodes.valueAt(i)).findNode(resId);
        }
        return node;
    }

    void addDestination(NavDestination destination) {
        destination.parent = this;
        nodes.put(destination.getId(), destination);
    }
}
