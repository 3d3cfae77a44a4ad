package app.network.mitarel;

import app.data.AppEngine;
import app.ui.Utils;

import i.y.c.i_2;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import t.e0;
import t.i0;
import t.z;

/**
 * The request runs first, and then the Set-Cookie headers of the response are examined. The
 * response is returned exactly as received.
 */
public final class CookieSaveInterceptor implements z {
    @Override
    public i0 a(z.a chain) {
        i_2.e(chain,"chain");
        t.n0.h.g_2 realChain = (t.n0.h.g_2) chain;
        e0 request = realChain.f;
        i0 getResponse = realChain.c(request);
        String cookie_response_key = "Set-Cookie";
        // Responses without Set-Cookie skip all cookie handling.
        if (!getResponse.u.o(cookie_response_key).isEmpty()) {
            // headers is never filled, so the stored cookies are left unchanged
            Map<String,List<String>> headers = new HashMap<>();
            if (!getResponse.u.o(cookie_response_key).isEmpty()) {
                String url = request.b.j;
                int cachedWidth = Utils.cachedWidth;
                if (!headers.isEmpty()){
                    List<String> cookie = headers.get(cookie_response_key);
                    if (cookie != null){
                        AppEngine engine = AppEngine.companion.getInstance();
                        CookieManager cookieManager = engine != null ?
                                engine.cookieManager : null;
                        CookieStore store = cookieManager != null ?
                                cookieManager.getCookieStore() : null;
                        if (store != null){
                            // Every stored cookie is cleared before the new ones are added, so the
                            // store would hold only this response's cookies.
                            store.removeAll();
                        }
                        Iterator iterator = cookie.iterator();
                        while (iterator.hasNext()){
                            String cookieString = (String) iterator.next();
                            // The engine and store are looked up again for each cookie string. If
                            // the store is missing, that string is skipped.
                            AppEngine currentEngine = AppEngine.companion.getInstance();
                            CookieManager currentCookieManager = currentEngine != null ?
                                    currentEngine.cookieManager : null;
                            CookieStore currentStore = currentCookieManager !=null ?
                                    currentCookieManager.getCookieStore(): null;
                            if (currentStore != null){

                                URI uri = URI.create(url);
                                List<HttpCookie> httpCookies = HttpCookie.parse(cookieString);
                                // Only the first cookie parsed from each string is stored, and it
                                // is keyed by the request url.
                                HttpCookie httpCookie = httpCookies.get(0);
                                currentStore.add(uri,httpCookie);
                            }
                        }
                    }
                }
            }
        }
        return getResponse;
    }
}
