/*
 * A final subclass that inherits everything from BaseContextWrapper unchanged.
 */
package app.ui;

public final class DefaultContextWrapper extends BaseContextWrapper {
}
