package app.pelvivex.source;

import com.pelvivex.data.ServerConfig;

import i.y.c.Intrinsics;

/**
 * Passes the ServerConfig through unchanged inside p.a.p.e.a.h; other input types throw
 * ClassCastException.
 */
public final class ServerConfigMapper<T, R> implements p.a.o.c {
    public ServerConfigMapper() {
    }

    @Override
    public Object apply(Object obj) {
        ServerConfig serverConfig = (ServerConfig) obj;
        Intrinsics.e(serverConfig, "it");
        int i = p.a.b.p_3;
        return new p.a.p.e.a.h<>(serverConfig);
    }

    public static final ServerConfigMapper INSTANCE = new ServerConfigMapper<>();
}
