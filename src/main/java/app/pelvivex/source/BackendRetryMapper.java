package app.pelvivex.source;

import i.y.c.Intrinsics;

/**
 * Every error is answered with DelayFiveSecondsFunction; nothing counts or limits the retries
 * here.
 */
public final class BackendRetryMapper<T, R> implements p.a.o.c {
    public BackendRetryMapper() {
    }

    @Override
    public final Object apply(Object it1) {
        Intrinsics.e((p.a.b) it1, "errors");
        return ((p.a.b) it1).i(DelayFiveSecondsFunction.INSTANCE);
    }

    public static final BackendRetryMapper INSTANCE = new BackendRetryMapper<>();
}
