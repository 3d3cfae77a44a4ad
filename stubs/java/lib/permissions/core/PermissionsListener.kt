/*
 * Stand-in for the app's permissions helper library (lib.permissions.core, not served here): asks
 * for the location permissions through the activity and reports the answer. Only the members the
 * app calls.
 */
package lib.permissions.core

/** The answer to PermissionsManager.getPermissions. */
interface PermissionsListener {
    /** Every permission asked for is granted. */
    fun onGranted()

    /** The permission that was refused (the first one, when several were). */
    fun onDenied(permission: String)
}
