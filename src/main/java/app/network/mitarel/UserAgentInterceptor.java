package app.network.mitarel;

import i.t.o_2;
import i.y.c.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import t.e0;
import t.h0;
import t.i0;
import t.x;
import t.y;
import t.z;

/**
 * Sets User-Agent on every request to the JVM's http.agent property.
 */
public final class UserAgentInterceptor implements z {
    @Override
    public i0 a(z.a chain) {
        i_2.e(chain,"chain");
        t.n0.h.g_2 realChain = (t.n0.h.g_2) chain;
        e0 request = realChain.f;
        String userAgent = System.getProperty("http.agent");
        // Without that property, a fixed placeholder string is sent instead.
        if (userAgent == null){
            userAgent = "Cant fine user agent";
        }

        y url = request.b;
        String method = request.c_3;
        h0 body = request.e;
        Map tags;
        // The tags are copied the same way as in HeaderInterceptor, and empty tags reuse o_2.p.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = i.t.g_2.c0(request.f_3);
        }
        x.a headers = request.d_4.f();
        // validate the header name and value, then replace any existing User-Agent
        x.b headerChecks = x.q;
        headerChecks.a("User-Agent");
        headerChecks.b(userAgent, "User-Agent");
        headers.d("User-Agent");
        headers.b("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        x builtHeaders = headers.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = o_2.p;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.c(new e0(url, method, builtHeaders, body, immutableTags));
    }
}
