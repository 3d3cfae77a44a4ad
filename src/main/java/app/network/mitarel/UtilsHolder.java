/*
 * An empty final class: no fields, methods or declared constructor.
 */
package app.network.mitarel;

public final class UtilsHolder {
}
