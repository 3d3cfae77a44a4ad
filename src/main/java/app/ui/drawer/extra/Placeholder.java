/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.drawer.extra;

public final class Placeholder {
}
