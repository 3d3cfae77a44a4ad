/*
 * Holds one context and ResourceController pair in a process-wide slot; check it with isSet before
 * reading it.
 */
package app.data

import android.content.Context

class EngineContext(@JvmField val context: Context, @JvmField val config: ResourceController)
{
    companion object {
        lateinit var instance: EngineContext

        fun isSet() = ::instance.isInitialized
    }
}
