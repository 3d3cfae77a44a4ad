/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here.
 * Navigator.Extras is the library's type; the abstract methods are this stand-in's own link between
 * NavController and the one navigator that shows its destinations (FragmentNavigator).
 */
package androidx.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class Navigator {
    /** Extra information for one navigation, such as shared elements. */
    public interface Extras {
    }

    NavController controller;

    /** Shows the entry's destination; false when it takes no place on the back stack (activities). */
    public abstract boolean navigate(@NonNull NavBackStackEntry entry, boolean root, @Nullable Extras extras);

    /**
     * Takes the given entries (topmost first) off the screen, the bottom entry among them when
     * rootPopped; false, and nothing popped, when it can't now.
     */
    public abstract boolean popBackStack(@NonNull List<NavBackStackEntry> popped, boolean rootPopped);

    /** For an entry that left the screen by itself (a dialog the user dismissed): pops it and those above. */
    protected final void onEntryGone(@NonNull String entryId) {
        if (controller != null) controller.popEntry(entryId);
    }
}
