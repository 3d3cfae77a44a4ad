/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: the lazy
 * behind navArgs(), which builds the Args class by calling its static fromBundle(Bundle).
 */
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            val fromBundle = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            val args = fromBundle.invoke(null, argumentProducer()) as Args
            cached = args
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
