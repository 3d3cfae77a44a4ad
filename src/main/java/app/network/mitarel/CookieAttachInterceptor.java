/*
 * Before each request goes out, collects every cookie in the AppEngine cookie store and sends them
 * together in one Cookie header. CookieSaveInterceptor fills that same store from responses. When
 * the engine, the manager or the store is null, or the store holds no cookies, the request is only
 * rebuilt and sent without the header.
 */
package app.network.mitarel;

import android.text.TextUtils;

import app.data.AppEngine;
import app.ui.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.List;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieAttachInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain,"chain");
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        String cookieHeader = null;
        int cachedWidth = Utils.cachedWidth;
        AppEngine engine = AppEngine.Companion.getInstance();
        CookieManager cookieManager = engine !=null ? engine.cookieManager : null;
        CookieStore store = cookieManager !=null ?
                cookieManager.getCookieStore() :
                null;
        List<HttpCookie> cookieList = store != null ?
                store.getCookies() : null;
        if (cookieList != null && cookieList.size()>0){
            // Each HttpCookie becomes text through its toString, and the pieces are joined by a
            // bare semicolon, so cookies written as a=1 and b=2 give a=1;b=2 with no space.
            cookieHeader = TextUtils.join(";",cookieList);

        }
        if (cookieHeader != null){
            newRequest.addHeader("Cookie",cookieHeader);
            newRequest.build();
        }
        return chain.proceed(newRequest.build());
    }
}
