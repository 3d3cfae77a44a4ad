/*
 * flatMap function for getEula that re-emits each PelvivexEULAResponse once, unchanged.
 */
package app.pelvivex.source;

import com.pelvivex.data.PelvivexEULAResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the response through unchanged inside io.reactivex.internal.operators.flowable.FlowableJust; any other input type throws
 * ClassCastException.
 */
public final class EulaResponseMapper<T, R> implements io.reactivex.functions.Function {
    public EulaResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // getEula applies this before retryWhen, so a ClassCastException here is retried by
        // EulaRetry just like a network error.
        PelvivexEULAResponse pelvivexEULAResponse = (PelvivexEULAResponse) obj;
        Intrinsics.checkNotNullParameter(pelvivexEULAResponse, "it");
        int i = io.reactivex.Flowable.bufferSize();
        return new io.reactivex.internal.operators.flowable.FlowableJust<>(pelvivexEULAResponse);
    }

    /**
     * One stateless instance serves every subscription.
     */
    public static final EulaResponseMapper INSTANCE = new EulaResponseMapper<>();
}
