/*
 * Supplies RxJava schedulers through the EulaSource methods: getStoredServerConfig returns the
 * shared IO scheduler pool, and getStoredEula returns the Android main-thread scheduler.
 */
package app.pelvivex.source;

import kotlin.jvm.internal.Intrinsics;

public final class PelvivexSchedulersImpl implements EulaSource {
    @Override
    public io.reactivex.Scheduler getStoredServerConfig() {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "Schedulers.io()");
        return scheduler;
    }

    @Override
    public io.reactivex.Scheduler getStoredEula() {
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
