/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: one
 * entry of a NavController's back stack, with its own SavedStateHandle (results for the screen
 * below are set on previousBackStackEntry.savedStateHandle and observed with getLiveData).
 */
package androidx.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

public final class NavBackStackEntry {
    private final String id;
    private final NavDestination destination;
    private final Bundle arguments;
    private final SavedStateHandle savedStateHandle;

    NavBackStackEntry(String id, NavDestination destination, Bundle arguments, SavedStateHandle handle) {
        this.id = id;
        this.destination = destination;
        this.arguments = arguments;
        this.savedStateHandle = handle;
    }

    /** A unique id (also the fragment's tag and back-stack name). */
    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public NavDestination getDestination() {
        return destination;
    }

    @Nullable
    public Bundle getArguments() {
        return arguments;
    }

    @NonNull
    public SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }
}
