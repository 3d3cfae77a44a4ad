/*
 * flatMap function for getServerConfig that re-emits each ServerConfig once, unchanged.
 */
package app.pelvivex.source;

import com.pelvivex.data.ServerConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the ServerConfig through unchanged inside io.reactivex.internal.operators.flowable.FlowableJust; other input types throw
 * ClassCastException.
 */
public final class ServerConfigMapper<T, R> implements io.reactivex.functions.Function {
    public ServerConfigMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // getServerConfig applies this after retryWhen, so a ClassCastException here goes to the
        // subscriber without a retry.
        ServerConfig serverConfig = (ServerConfig) obj;
        Intrinsics.checkNotNullParameter(serverConfig, "it");
        int i = io.reactivex.Flowable.bufferSize();
        return new io.reactivex.internal.operators.flowable.FlowableJust<>(serverConfig);
    }

    /**
     * One stateless instance serves every subscription.
     */
    public static final ServerConfigMapper INSTANCE = new ServerConfigMapper<>();
}
