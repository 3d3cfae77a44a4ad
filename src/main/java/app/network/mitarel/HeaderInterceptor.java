/*
 * Adds the app's identification headers (x-type, OS version, app version, device id and
 * manufacturer) to each outgoing request while the enabled flag is true; when the flag is false,
 * the request passes through untouched.
 */
package app.network.mitarel;

import android.os.Build;

import app.log.Logger;
import app.ui.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Atomic so that any thread can switch the headers off or on; each request reads the flag
     * once, at the start of intercept.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain,"chain");
        Request request = chain.request();
        if (enabled.get()){
            String host = request.url().host();
            Logger.logVerbose(this,"intercept starts...");
            // rebuild the request with the app's identification headers
            HttpUrl url = request.url();
            // newBuilder copies the method, body and tags, so the rebuilt request does not share
            // the original's tag map.
            Headers.Builder headers = request.headers().newBuilder();
            // add appends rather than replaces, so a request that already carries one of these
            // names goes out with both values; OkHttp also throws on a null or non-ASCII value.
            headers.add("x-type", "Android");
            headers.add("x-os-version", Build.VERSION.RELEASE);
            headers.add("x-app-version", Utils.getAppVersion());
            headers.add("x-app-device_id", Utils.getDeviceId());
            headers.add("android", Build.MANUFACTURER);
            Headers builtHeaders = headers.build();
            request = request.newBuilder().url(url).headers(builtHeaders).build();
        }

        return chain.proceed(request);
    }
}
