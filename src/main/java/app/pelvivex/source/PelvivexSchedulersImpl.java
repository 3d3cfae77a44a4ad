package app.pelvivex.source;

import i.y.c.Intrinsics;

/**
 * Despite the EulaSource method names, both methods return schedulers rather than stored data.
 */
public final class PelvivexSchedulersImpl implements EulaSource {
    @Override
    public p.a.h getStoredServerConfig() {
        p.a.h scheduler = p.a.s.a.b;
        Intrinsics.d(scheduler, "Schedulers.io()");
        return scheduler;
    }

    @Override
    public p.a.h getStoredEula() {
        p.a.h scheduler = p.a.l.a.a.a();
        Intrinsics.d(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
