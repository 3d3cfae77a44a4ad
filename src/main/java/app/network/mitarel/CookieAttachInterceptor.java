package app.network.mitarel;

import android.text.TextUtils;

import app.data.AppEngine;
import app.ui.Utils;

import i.y.c.i_2;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.List;

import t.e0;
import t.i0;
import t.z;

/**
 * Adds every cookie in the AppEngine store to each outgoing request, whatever its host.
 */
public final class CookieAttachInterceptor implements z {
    @Override
    public i0 a(z.a chain) {
        i_2.e(chain,"chain");
        t.n0.h.g_2 realChain = (t.n0.h.g_2) chain;
        e0 request = realChain.f;
        e0.a newRequest = new e0.a(request);
        String cookieHeader = null;
        int cachedWidth = Utils.cachedWidth;
        AppEngine engine = AppEngine.companion.getInstance();
        CookieManager cookieManager = engine !=null ? engine.cookieManager : null;
        CookieStore store = cookieManager !=null ?
                cookieManager.getCookieStore() :
                null;
        List<HttpCookie> cookieList = store != null ?
                store.getCookies() : null;
        // If the engine, cookie manager or store is missing, or there are no cookies, the request
        // goes on without a Cookie header.
        if (cookieList != null && cookieList.size()>0){
            // Cookies are joined with ";" in the order the store returns them.
            cookieHeader = TextUtils.join(";",cookieList);

        }
        if (cookieHeader != null){
            newRequest.b("Cookie",cookieHeader);
            newRequest.a();
        }
        return realChain.c(newRequest.a());
    }
}
