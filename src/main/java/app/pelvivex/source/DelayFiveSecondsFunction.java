/*
 * Per-error function used by BackendRetryMapper: it ignores the error and returns a five-second
 * timer, and the timer's single emission tells retryWhen to resubscribe.
 */
package app.pelvivex.source;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DelayFiveSecondsFunction<T, R> implements io.reactivex.functions.Function {
    public DelayFiveSecondsFunction() {
    }

    @Override
    public final Object apply(Object it) {
        // Input that is not a Throwable fails here with ClassCastException.
        Intrinsics.checkNotNullParameter((Throwable) it, "<anonymous parameter 0>");
        return io.reactivex.Flowable.timer(5L, TimeUnit.SECONDS);
    }

    public static final DelayFiveSecondsFunction INSTANCE = new DelayFiveSecondsFunction<>();
}
