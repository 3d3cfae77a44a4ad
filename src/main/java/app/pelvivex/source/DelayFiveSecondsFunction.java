package app.pelvivex.source;

import java.util.concurrent.TimeUnit;

import i.y.c.Intrinsics;

public final class DelayFiveSecondsFunction<T, R> implements p.a.o.c {
    public DelayFiveSecondsFunction() {
    }

    @Override
    public final Object apply(Object it) {
        Intrinsics.e((Throwable) it, "<anonymous parameter 0>");
        return p.a.b.q(5L, TimeUnit.SECONDS);
    }

    public static final DelayFiveSecondsFunction INSTANCE = new DelayFiveSecondsFunction<>();
}
