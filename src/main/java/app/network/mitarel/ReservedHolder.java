/*
 * Declares an empty final class with no fields or methods.
 */
package app.network.mitarel;

public final class ReservedHolder {
}
