/*
 * retryWhen handler for tryUpdateBackend that turns each error into a five-second timer, so the
 * call is resubscribed with no retry limit.
 */
package app.pelvivex.source;

import kotlin.jvm.internal.Intrinsics;

public final class BackendRetryMapper<T, R> implements io.reactivex.functions.Function {
    public BackendRetryMapper() {
    }

    @Override
    public final Object apply(Object errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        return ((io.reactivex.Flowable) errors).flatMap(DelayFiveSecondsFunction.INSTANCE);
    }

    public static final BackendRetryMapper INSTANCE = new BackendRetryMapper<>();
}
