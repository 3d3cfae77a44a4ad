/*
 * Four backend calls, each returning a Flowable of the raw reply.
 */
package app.pelvivex.source;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * PelvivexRepositoryImpl wraps these calls with retry and mapping; downloadEULA yields a ResponseBody, which
 * becomes EulaData there.
 */
public interface PelvivexRemoteSource {
  /**
   * The repository retries its errors every five seconds with no limit.
   */
  io.reactivex.Flowable<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> hashMap);
  /**
   * The body is read into a string only after the repository's retries, so a failed read is not
   * retried.
   */
  io.reactivex.Flowable<ResponseBody> downloadEULA(DownloadEulaRequest downloadEulaRequest);
  /**
   * The repository retries this call at most twice and then fails with CodedException.
   */
  io.reactivex.Flowable<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest);
  io.reactivex.Flowable<PelvivexEULAResponse> getEula(EulaRequest eulaRequest);
}
