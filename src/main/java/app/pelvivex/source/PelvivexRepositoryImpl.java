package app.pelvivex.source;

import android.app.Application;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.EulaData;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;

import i.y.c.Intrinsics;
import i.y.c.t_2;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * context supplies the strings the retry functions put into the CodedException they throw.
 */
public final class PelvivexRepositoryImpl implements PelvivexRepository {
    public final PelvivexRemoteSource mPelvivexSource;
    public final Application context;


    public PelvivexRepositoryImpl(Application context, PelvivexRemoteSource mPelvivexSource) {
        Intrinsics.e(context, "context");
        Intrinsics.e(mPelvivexSource, "mPelvivexSource");
        this.context = context;
        this.mPelvivexSource = mPelvivexSource;
    }

    @Override
    public p.a.b<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> params) {
        Intrinsics.e(params, "params");
        // Backend errors get a fixed five-second wait with no attempt counter, unlike the other
        // calls.
        p.a.b result = mPelvivexSource.tryUpdateBackend(params).i(BackendResponseMapper.INSTANCE).k(BackendRetryMapper.INSTANCE);
        Intrinsics.d(result, "mPelvivexSource.tryUpdateB\u2026          }\n            }");
        return result;
    }

    @Override
    public p.a.b<EulaData> downloadEula(DownloadEulaRequest downloadEulaRequest) {
        Intrinsics.e(downloadEulaRequest, "downloadEulaRequest");
        p.a.b result = mPelvivexSource.downloadEULA(downloadEulaRequest).k(new p.a.o.c() {
            @Override
            public Object apply(Object obj) {
                p.a.b errors = (p.a.b) obj;
                Intrinsics.e(errors, "errors");
                // Each run of this function creates its own counter and delay, so the three-error
                // limit counts per errors stream.
                AtomicInteger atomicInteger = new AtomicInteger(0);
                Random random = new Random();
                // Initial back-off of one to two seconds
                t_2 delay = new t_2();
                long baseDelay = (long) 1000;
                // nextInt(1000) gives 0 to 999, so delay.p is 1000 to 1999 and the first wait
                // after doubling is 2000 to 3998 ms.
                delay.p = baseDelay + random.nextInt(1000);
                return errors.i(new DownloadEulaRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        }).p(EulaDataMapper.INSTANCE);
        Intrinsics.d(result, "mPelvivexSource.downloadEU\u2026= it.string()))\n        }");
        return result;
    }

    @Override
    public p.a.b<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest) {
        Intrinsics.e(serverConfigRequest, "serverConfigRequest");
        p.a.b result = mPelvivexSource.getServerConfig(serverConfigRequest).k(new p.a.o.c() {
            @Override
            public Object apply(Object obj) {
                p.a.b errors = (p.a.b) obj;
                Intrinsics.e(errors, "errors");
                AtomicInteger atomicInteger = new AtomicInteger(0);
                Random random = new Random();
                // Initial back-off of one to two seconds
                t_2 delay = new t_2();
                long baseDelay = (long) 1000;
                delay.p = baseDelay + random.nextInt(1000);
                // Same back-off as downloadEula; ServerConfigRetry additionally logs every error,
                // including the last.
                return errors.i(new ServerConfigRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        }).p(ServerConfigMapper.INSTANCE);
        Intrinsics.d(result, "mPelvivexSource.getServerC\u2026le.just(it)\n            }");
        return result;
    }

    @Override
    public p.a.b<PelvivexEULAResponse> getEula(EulaRequest eulaRequest) {
        Intrinsics.e(eulaRequest, "eulaRequest");
        // Here mapping comes before the retry stage, the reverse of downloadEula and
        // getServerConfig.
        p.a.b result = mPelvivexSource.getEula(eulaRequest).i(EulaResponseMapper.INSTANCE).k(new p.a.o.c() {
            @Override
            public Object apply(Object obj) {
                p.a.b errors = (p.a.b) obj;
                Intrinsics.e(errors, "errors");
                AtomicInteger atomicInteger = new AtomicInteger(0);
                Random random = new Random();
                // Initial back-off of one to two seconds
                t_2 delay = new t_2();
                long baseDelay = (long) 1000;
                delay.p = baseDelay + random.nextInt(1000);
                return errors.i(new EulaRetry<>(PelvivexRepositoryImpl.this, atomicInteger, delay));
            }
        });
        Intrinsics.d(result, "mPelvivexSource.getEula(eu\u2026          }\n            }");
        return result;
    }
}
