/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: an
 * <action> of the graph.
 */
package androidx.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NavAction {
    private final int destinationId;
    private final NavOptions navOptions;
    private final Bundle defaultArguments = new Bundle();

    NavAction(int destinationId, @Nullable NavOptions navOptions) {
        this.destinationId = destinationId;
        this.navOptions = navOptions;
    }

    public int getDestinationId() {
        return destinationId;
    }

    @Nullable
    public NavOptions getNavOptions() {
        return navOptions;
    }

    /** The action's <argument> defaults, under the arguments passed to navigate. */
    @NonNull
    public Bundle getDefaultArguments() {
        return defaultArguments;
    }
}
