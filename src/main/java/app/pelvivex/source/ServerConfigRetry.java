/*
 * Per-error step of getServerConfig's retryWhen, sharing a counter and delay across one
 * subscription's errors. Each error is logged first. The first two then double the delay and
 * return a timer that triggers a resubscribe, and the third throws CodedException with
 * internal_error_occurred as both message and payload.
 */
package app.pelvivex.source;

import app.log.CodedException;
import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServerConfigRetry<T, R> implements io.reactivex.functions.Function {
    public ServerConfigRetry(PelvivexRepositoryImpl owner, AtomicInteger retryCount, Ref.LongRef delay) {
        this.owner = owner;
        this.retryCount = retryCount;
        this.delay = delay;
    }

    @Override
    public Object apply(Object thrown) throws CodedException {
        Throwable error = (Throwable) thrown;
        Intrinsics.checkNotNullParameter(error, "error");
        // Logged before the limit check, so the final error is logged as well.
        Logger.logError(owner, "Error: " + error);
        // Give up after three attempts, otherwise wait twice as long as before
        if (this.retryCount.getAndIncrement() >= 2) {
            throw new CodedException(
                        3,
                        this.owner.context.getString(com.pelvivex.bgvoice.android.mitarel.R.string.internal_error_occurred),
                        this.owner.context.getString(com.pelvivex.bgvoice.android.mitarel.R.string.internal_error_occurred));
        }
        // With delay.element starting at 1800, waits are 3600 then 7200 ms; the third error throws.
        return io.reactivex.Flowable.timer(this.delay.element *= (long) 2, TimeUnit.MILLISECONDS);
    }

    public final PelvivexRepositoryImpl owner;
    public final AtomicInteger retryCount;
    /**
     * getServerConfig seeds this at 1000 to 1999 ms, giving waits of 2000 to 3998 ms and then 4000
     * to 7996 ms.
     */
    public final Ref.LongRef delay;
}
