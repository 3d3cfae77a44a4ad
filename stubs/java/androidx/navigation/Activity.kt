/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: the
 * Kotlin extension Activity.findNavController(viewId).
 */
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

fun Activity.findNavController(@IdRes viewId: Int): NavController = Navigation.findNavController(this, viewId)
