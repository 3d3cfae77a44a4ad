/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: an
 * action's app:popUpTo and app:popUpToInclusive.
 */
package androidx.navigation;

public final class NavOptions {
    private final int popUpTo;
    private final boolean popUpToInclusive;

    NavOptions(int popUpTo, boolean popUpToInclusive) {
        this.popUpTo = popUpTo;
        this.popUpToInclusive = popUpToInclusive;
    }

    /** The destination id to pop up to before navigating, or -1. */
    public int getPopUpTo() {
        return popUpTo;
    }

    public boolean isPopUpToInclusive() {
        return popUpToInclusive;
    }
}
