package app.network.mitarel;

import android.os.Build;

import app.log.Logger;
import app.ui.Utils;

import i.t.o_2;
import i.y.c.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import t.e0;
import t.h0;
import t.i0;
import t.x;
import t.y;
import t.z;

/**
 * Adds the app and device identification headers to each request while enabled is true.
 */
public final class HeaderInterceptor implements z {

    /**
     * Set this to false to let requests through unchanged. AtomicBoolean lets another thread
     * switch it between calls.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    @Override
    public i0 a(z.a chain) {
        i_2.e(chain,"chain");
        t.n0.h.g_2 realChain = (t.n0.h.g_2) chain;
        e0 request = realChain.f;
        if (enabled.get()){
            String host = request.b.e;
            Logger.logVerbose(this,"intercept starts...");
            // rebuild the request with the app's identification headers
            y url = request.b;
            String method = request.c_3;
            h0 body = request.e;
            Map tags;
            // The tags are copied, so the rebuilt request does not share the original's map.
            if (request.f_3.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = i.t.g_2.c0(request.f_3);
            }
            x.a headers = request.d_4.f();
            headers.a("x-type", "Android");
            headers.a("x-os-version", Build.VERSION.RELEASE);
            headers.a("x-app-version", Utils.getAppVersion());
            headers.a("x-app-device_id", Utils.getDeviceId());
            headers.a("android", Build.MANUFACTURER);
            // The new e0 is built straight from url, so a missing url fails here with a clear
            // message.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            x builtHeaders = headers.c();
            Map immutableTags;
            if (tags.isEmpty()) {
                // Empty tags reuse the shared o_2.p instead of a new map.
                immutableTags = o_2.p;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            request = new e0(url, method, builtHeaders, body, immutableTags);
        }

        return realChain.c(request);
    }
}
