/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: the
 * Kotlin extension Fragment.findNavController() (FragmentKt.findNavController from Java).
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
