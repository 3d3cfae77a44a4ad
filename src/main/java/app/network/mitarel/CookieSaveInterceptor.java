/*
 * After the response arrives, replaces the whole AppEngine cookie store with the cookies that this
 * response sets, keyed to the request URL, so that CookieAttachInterceptor can send them on later
 * requests. A response without Set-Cookie leaves the store untouched, and the response is returned
 * as received.
 */
package app.network.mitarel;

import app.data.AppEngine;
import app.ui.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain,"chain");
        Request request = chain.request();
        Response getResponse = chain.proceed(request);
        String cookie_response_key = "Set-Cookie";
        if (!getResponse.headers(cookie_response_key).isEmpty()) {
            Map<String,List<String>> headers = getResponse.headers().toMultimap();
            if (!getResponse.headers(cookie_response_key).isEmpty()) {
                String url = request.url().toString();
                int cachedWidth = Utils.cachedWidth;
                if (!headers.isEmpty()){
                    // OkHttp's toMultimap keys header names in lower case, so the lookup must use
                    // set-cookie; the mixed-case name would find nothing.
                    List<String> cookie = headers.get(cookie_response_key.toLowerCase());
                    if (cookie != null){
                        AppEngine engine = AppEngine.Companion.getInstance();
                        CookieManager cookieManager = engine != null ?
                                engine.cookieManager : null;
                        CookieStore store = cookieManager != null ?
                                cookieManager.getCookieStore() : null;
                        if (store != null){
                            // Clearing runs before any cookie is added, so cookies from earlier
                            // responses that this one does not set again are dropped for every
                            // URI, not just this host.
                            store.removeAll();
                        }
                        Iterator iterator = cookie.iterator();
                        while (iterator.hasNext()){
                            String cookieString = (String) iterator.next();
                            // The engine is looked up again for each value; if it is null at that
                            // point, that cookie is skipped rather than stored.
                            AppEngine currentEngine = AppEngine.Companion.getInstance();
                            CookieManager currentCookieManager = currentEngine != null ?
                                    currentEngine.cookieManager : null;
                            CookieStore currentStore = currentCookieManager !=null ?
                                    currentCookieManager.getCookieStore(): null;
                            if (currentStore != null){

                                URI uri = URI.create(url);
                                List<HttpCookie> httpCookies = HttpCookie.parse(cookieString);
                                // Only the first parsed cookie of each header value is kept. A
                                // malformed value makes HttpCookie.parse throw
                                // IllegalArgumentException, which leaves intercept after the store
                                // has already been cleared.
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
