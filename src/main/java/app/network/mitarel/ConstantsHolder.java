package app.network.mitarel;

/**
 * Has no fields or methods; only the type name exists.
 */
public final class ConstantsHolder {
}
