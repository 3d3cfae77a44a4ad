/*
 * flatMap function for tryUpdateBackend that emits each backend response once, unchanged.
 */
package app.pelvivex.source;

import com.pelvivex.data.GcmPelvivexBackendRespond;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the backend response through unchanged inside io.reactivex.internal.operators.flowable.FlowableJust; input of any other type throws
 * ClassCastException.
 */
public final class BackendResponseMapper<T, R> implements io.reactivex.functions.Function {
    public BackendResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        GcmPelvivexBackendRespond gcmPelvivexBackendRespond = (GcmPelvivexBackendRespond) obj;
        // A null input passes the cast, but this check then throws.
        Intrinsics.checkNotNullParameter(gcmPelvivexBackendRespond, "it");
        int i = io.reactivex.Flowable.bufferSize();
        return new io.reactivex.internal.operators.flowable.FlowableJust<>(gcmPelvivexBackendRespond);
    }

    /**
     * Stateless shared instance, so one object serves every subscription.
     */
    public static final BackendResponseMapper INSTANCE = new BackendResponseMapper<>();
}
