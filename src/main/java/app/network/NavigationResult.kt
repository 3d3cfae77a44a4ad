package app.network

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Hands a result back to the screen under this one, as NetworkUtilsKt.setNavigationResult does,
 * called on the fragment that has the result.
 */
fun Fragment.setNavigationResult(result: Parcelable, key: String) =
    NetworkUtilsKt.setNavigationResult(this, result, key)
