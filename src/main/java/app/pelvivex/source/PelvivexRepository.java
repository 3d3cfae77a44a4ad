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

    p.a.b<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> params);
    p.a.b<EulaData> downloadEula(DownloadEulaRequest downloadEulaRequest);
    p.a.b<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest);
    p.a.b<PelvivexEULAResponse> getEula(EulaRequest eulaRequest);
}
