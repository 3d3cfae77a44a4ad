/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here:
 * FragmentNavigatorExtras(view to transitionName, ...) for navigate(..., extras).
 */
package androidx.navigation.fragment

import android.view.View

@Suppress("FunctionName")
fun FragmentNavigatorExtras(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras =
    FragmentNavigator.Extras.Builder().apply {
        sharedElements.forEach { (view, name) -> addSharedElement(view, name) }
    }.build()
