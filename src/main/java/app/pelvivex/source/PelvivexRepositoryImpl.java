/*
 * Wraps each PelvivexRemoteSource call with an RxJava retry policy and, for most calls, a mapping
 * step. tryUpdateBackend waits five seconds after every error and retries without limit.
 * downloadEula, getServerConfig and getEula give each subscription its own counter and a random
 * start delay that doubles on each error, and they fail with CodedException on the third error.
 * The retry classes read context to build their error messages.
 */
package app.pelvivex.source;

import android.app.Application;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.EulaData;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class PelvivexRepositoryImpl implements PelvivexRepository {
    /**
     * Source of the raw calls; every method here starts from one of them.
     */
    public final PelvivexRemoteSource mPelvivexSource;
    /**
     * Used by the retry classes, through their owner field, to load error strings.
     */
    public final Application context;


    public PelvivexRepositoryImpl(Application context, PelvivexRemoteSource mPelvivexSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mPelvivexSource, "mPelvivexSource");
        this.context = context;
        this.mPelvivexSource = mPelvivexSource;
    }

    @Override
    public io.reactivex.Flowable<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // retryWhen wraps both the source and BackendResponseMapper, so a failure in either
        // restarts the whole call after five seconds.
        io.reactivex.Flowable result = mPelvivexSource.tryUpdateBackend(params).flatMap(BackendResponseMapper.INSTANCE).retryWhen(BackendRetryMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "mPelvivexSource.tryUpdateB\u2026          }\n            }");
        return result;
    }

    @Override
    public io.reactivex.Flowable<EulaData> downloadEula(DownloadEulaRequest downloadEulaRequest) {
        Intrinsics.checkNotNullParameter(downloadEulaRequest, "downloadEulaRequest");
        io.reactivex.Flowable result = mPelvivexSource.downloadEULA(downloadEulaRequest).retryWhen(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                io.reactivex.Flowable errors = (io.reactivex.Flowable) obj;
                Intrinsics.checkNotNullParameter(errors, "errors");
                // Created inside the handler, which retryWhen runs once per subscriber, so each
                // subscription counts its errors from zero.
                AtomicInteger atomicInteger = new AtomicInteger(0);
                // A fresh Random for each subscription gives each subscriber its own start delay.
                Random random = new Random();
                // Initial back-off of one to two seconds
                Ref.LongRef delay = new Ref.LongRef();
                long baseDelay = (long) 1000;
                // nextInt(1000) gives 0 to 999, so delay.element is 1000 to 1999 and the first wait
                // after doubling is 2000 to 3998 ms.
                delay.element = baseDelay + random.nextInt(1000);
                // One DownloadEulaRetry is shared by every error of this subscription, so its
                // counter and delay carry over between errors.
                return errors.flatMap(new DownloadEulaRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        }).flatMap(EulaDataMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "mPelvivexSource.downloadEU\u2026= it.string()))\n        }");
        return result;
    }

    @Override
    public io.reactivex.Flowable<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest) {
        Intrinsics.checkNotNullParameter(serverConfigRequest, "serverConfigRequest");
        io.reactivex.Flowable result = mPelvivexSource.getServerConfig(serverConfigRequest).retryWhen(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                io.reactivex.Flowable errors = (io.reactivex.Flowable) obj;
                Intrinsics.checkNotNullParameter(errors, "errors");
                AtomicInteger atomicInteger = new AtomicInteger(0);
                Random random = new Random();
                // Initial back-off of one to two seconds
                Ref.LongRef delay = new Ref.LongRef();
                long baseDelay = (long) 1000;
                // For ServerConfigRetry, this start makes the second wait fall between 4000 and
                // 7996 ms.
                delay.element = baseDelay + random.nextInt(1000);
                return errors.flatMap(new ServerConfigRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        }).flatMap(ServerConfigMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "mPelvivexSource.getServerC\u2026le.just(it)\n            }");
        return result;
    }

    @Override
    public io.reactivex.Flowable<PelvivexEULAResponse> getEula(EulaRequest eulaRequest) {
        Intrinsics.checkNotNullParameter(eulaRequest, "eulaRequest");
        // Here flatMap comes before retryWhen, so the retry covers both the call and
        // EulaResponseMapper.
        io.reactivex.Flowable result = mPelvivexSource.getEula(eulaRequest).flatMap(EulaResponseMapper.INSTANCE).retryWhen(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                io.reactivex.Flowable errors = (io.reactivex.Flowable) obj;
                Intrinsics.checkNotNullParameter(errors, "errors");
                AtomicInteger atomicInteger = new AtomicInteger(0);
                Random random = new Random();
                // Initial back-off of one to two seconds
                Ref.LongRef delay = new Ref.LongRef();
                long baseDelay = (long) 1000;
                delay.element = baseDelay + random.nextInt(1000);
                return errors.flatMap(new EulaRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "mPelvivexSource.getEula(eu\u2026          }\n            }");
        return result;
    }
}
