package app.network.mitarel;

/**
 * The network module: it has no fields or methods of its own; its providers are the static
 * functions of app.network.NetworkUtilsKt that take it as their first argument.
 */
public final class ConstantsHolder {
}
