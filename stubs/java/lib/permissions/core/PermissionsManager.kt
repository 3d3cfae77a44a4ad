/*
 * Stand-in for the app's permissions helper library (lib.permissions.core, not served here): asks
 * for the location permissions through the activity and reports the answer. Only the members the
 * app calls.
 */
package lib.permissions.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for the location permissions (fine and coarse) and tells the listener. Already granted:
 * onGranted at once. Otherwise the activity asks the user through ActivityCompat.requestPermissions:
 * a ComponentActivity delivers the answer itself (its onRequestPermissionsResult hands it to its
 * result registry); any other activity must pass its onRequestPermissionsResult to
 * notifyPermissionsChange.
 */
object PermissionsManager {
    const val REQUEST_CODE = 0x4c4f

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val requestIds = AtomicInteger()
    private val pending = mutableListOf<PermissionsListener>()

    /** Does nothing without an activity or once it is finishing. */
    @JvmStatic
    fun getPermissions(activity: Activity?, listener: PermissionsListener) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val missing = LOCATION_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onGranted()
            return
        }
        if (activity is ComponentActivity) {
            val key = "lib.permissions.core#" + requestIds.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                key, ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                val permissions = result.keys.toTypedArray()
                val grants = permissions.map {
                    if (result[it] == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                }.toIntArray()
                report(listener, permissions, grants)
            }
            launcher.launch(missing.toTypedArray())
        } else {
            synchronized(pending) { pending.add(listener) }
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /** Hands an activity's onRequestPermissionsResult to the listeners still waiting for it. */
    @JvmStatic
    fun notifyPermissionsChange(permissions: Array<out String>, grantResults: IntArray) {
        val waiting = synchronized(pending) { pending.toList().also { pending.clear() } }
        waiting.forEach { report(it, permissions, grantResults) }
    }

    /** onGranted when every answer is a grant, else onDenied with the first refused one. */
    private fun report(listener: PermissionsListener, permissions: Array<out String>, grantResults: IntArray) {
        val denied = permissions.indices.firstOrNull {
            it >= grantResults.size || grantResults[it] != PackageManager.PERMISSION_GRANTED
        }
        if (permissions.isNotEmpty() && denied == null) {
            listener.onGranted()
        } else {
            listener.onDenied(if (denied != null) permissions[denied] else LOCATION_PERMISSIONS[0])
        }
    }
}
