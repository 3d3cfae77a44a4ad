package app.network.mitarel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets User-Agent on every request to the JVM's http.agent property.
 */
public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain,"chain");
        Request request = chain.request();
        String userAgent = System.getProperty("http.agent");
        // Without that property, a fixed placeholder string is sent instead.
        if (userAgent == null){
            userAgent = "Cant fine user agent";
        }

        HttpUrl url = request.url();
        // The request is rebuilt the same way as in HeaderInterceptor.
        Headers.Builder headers = request.headers().newBuilder();
        // validate the header name and value, then replace any existing User-Agent
        headers.set("User-Agent", userAgent);
        Headers builtHeaders = headers.build();
        return chain.proceed(request.newBuilder().url(url).headers(builtHeaders).build());
    }
}
