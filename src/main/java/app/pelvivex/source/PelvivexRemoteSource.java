package app.pelvivex.source;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;

import java.util.HashMap;

import t.j0;

/**
 * PelvivexRepositoryImpl wraps these calls with retry and mapping; downloadEULA yields j0, which
 * becomes EulaData there.
 */
public interface PelvivexRemoteSource {
  p.a.b<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> hashMap);
  p.a.b<j0> downloadEULA(DownloadEulaRequest downloadEulaRequest);
  p.a.b<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest);
  p.a.b<PelvivexEULAResponse> getEula(EulaRequest eulaRequest);
}
