/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: only
 * what the app's code calls. The interface of the generated *Args classes (each has a static
 * fromBundle(Bundle) that navArgs() calls by reflection).
 */
package androidx.navigation;

public interface NavArgs {
}
