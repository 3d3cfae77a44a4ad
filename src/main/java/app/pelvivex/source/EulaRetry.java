/*
 * Per-error step of getEula's retryWhen, sharing its counter and delay with the other errors of
 * one subscription. The first two errors double the delay and return a timer that resubscribes.
 * The third throws CodedException with eula_error_message as the message and the eula_error_splash
 * text as the payload.
 */
package app.pelvivex.source;

import app.log.CodedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class EulaRetry<T, R> implements io.reactivex.functions.Function {
    public EulaRetry(PelvivexRepositoryImpl owner, AtomicInteger atomicInteger, Ref.LongRef delay) {
        this.owner = owner;
        this.retryCount = atomicInteger;
        this.delay = delay;
    }

    @Override
    public Object apply(Object it) throws CodedException {
        Intrinsics.checkNotNullParameter((Throwable) it, "<anonymous parameter 0>");
        // Give up after three attempts, otherwise wait twice as long as before
        if (this.retryCount.getAndIncrement() >= 2) {
            throw new CodedException(3, this.owner.context.getString(com.pelvivex.bgvoice.android.mitarel.R.string.eula_error_message), this.owner.context.getString(com.pelvivex.bgvoice.android.mitarel.R.string.eula_error_splash));
        }
        // With delay.element starting at 1200, waits are 2400 then 4800 ms; the third error throws.
        return io.reactivex.Flowable.timer(this.delay.element *= (long) 2, TimeUnit.MILLISECONDS);
    }

    public final PelvivexRepositoryImpl owner;
    public final AtomicInteger retryCount;
    /**
     * getEula starts this at 1000 to 1999 ms, so the real waits are 2000 to 3998 ms and then 4000
     * to 7996 ms.
     */
    public final Ref.LongRef delay;
}
