/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here:
 * `val args: XArgs by navArgs()`, XArgs.fromBundle(arguments) on first use.
 */
package androidx.navigation.fragment

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

@MainThread
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
