package app.data

import android.content.Context

class EngineContext(val context: Context, val configController: ResourceController)
{
    companion object {
        /**
         * Assigned on the first AppEngine construction; later engines reuse it.
         */
        var instance: EngineContext? = null
        get() {
            return field
        }
    }
}
