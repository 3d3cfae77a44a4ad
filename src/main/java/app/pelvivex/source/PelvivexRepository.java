package app.pelvivex.source;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.EulaData;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;

import java.util.HashMap;

/**
 * In PelvivexRepositoryImpl, the EULA and config calls stop after three errors with CodedException;
 * tryUpdateBackend has no counter.
 */
public interface PelvivexRepository {

    io.reactivex.Flowable<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> params);
    io.reactivex.Flowable<EulaData> downloadEula(DownloadEulaRequest downloadEulaRequest);
    io.reactivex.Flowable<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest);
    io.reactivex.Flowable<PelvivexEULAResponse> getEula(EulaRequest eulaRequest);
}
