/*
 * Sets up shared engine state: construction reuses or creates the single EngineContext, builds a
 * cookie manager that stores cookies in preferences and accepts every cookie, and turns Utils on.
 * getConfigEngine only succeeds once instance has been assigned, and construction never assigns
 * it.
 */
package app.data

import android.content.Context
import app.net.cookie.AcceptAllCookiePolicy
import app.net.cookie.PrefsCookieStore
import app.ui.Utils
import java.net.CookieManager

class AppEngine(context: Context, controller: ResourceController) {

    @JvmField
    var cookieManager: CookieManager

    @JvmField
    val engineContext: EngineContext

    companion object
    {
        var instance: AppEngine? = null

        @Synchronized
        fun getConfigEngine():AppEngine
        {
            val engine = instance
            if (engine == null) error("AppEngine not started right yet")

            return engine
        }
    }

    init{
        // The shared engine context is created once and reused by later engines
        if (!EngineContext.isSet()) {
            EngineContext.instance = EngineContext(context, controller)
        }
        // Every later engine gets the first engine's context and controller; its own arguments are
        // ignored here.
        engineContext = EngineContext.instance!!

        cookieManager = CookieManager(PrefsCookieStore(context), AcceptAllCookiePolicy())

        Utils.enabled = true

    }




}
