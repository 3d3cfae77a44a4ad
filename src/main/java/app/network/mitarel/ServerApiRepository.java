/*
 * Implements PelvivexRemoteSource by forwarding each call to one of two API objects fixed at
 * construction. Every method null-checks its argument and unpacks a request object into individual
 * values where the API takes them that way. It then returns the API's Flowable as is, adding no
 * operators, caching or error handling.
 */
package app.network.mitarel;

import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import app.pelvivex.source.PelvivexRemoteSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * EULA, config and backend registration go through AppConfigApi. Only the EULA file download goes
 * through MitaRelApi.
 */
public final class ServerApiRepository implements PelvivexRemoteSource {

    public final AppConfigApi pelvivexService;

    public final MitaRelApi mitaRelServiceApi;

    @Override
    public io.reactivex.Flowable<PelvivexEULAResponse> getEula(final EulaRequest eulaRequest) {
        Intrinsics.checkNotNullParameter(eulaRequest, "eulaRequest");
        // Values are passed by position, and most are Strings, so swapping two in this list still
        // compiles but sends each value under the wrong parameter.
        return pelvivexService.fetchEula(eulaRequest.eulaVersion,
                eulaRequest.osVersion,
                eulaRequest.displayCountry,
                eulaRequest.country,
                eulaRequest.deviceId,
                eulaRequest.hasAccepted,
                eulaRequest.platform);

    }

    @Override
    public io.reactivex.Flowable<ResponseBody> downloadEULA(DownloadEulaRequest downloadEulaRequest) {
        Intrinsics.checkNotNullParameter(downloadEulaRequest,"downloadEulaRequest");
        // Only eulaUrl reaches the API; eulaVersion plays no part in the download.
        return mitaRelServiceApi.downloadFile(downloadEulaRequest.eulaUrl);
    }

    public ServerApiRepository(final AppConfigApi mPelvivexService,
                               final MitaRelApi mMitaRelServiceApi) {
        // Both APIs are required, and the fields are final, so they cannot be replaced later.
        Intrinsics.checkNotNullParameter(mPelvivexService, "mPelvivexService");
        Intrinsics.checkNotNullParameter(mMitaRelServiceApi, "mMitaRelServiceApi");
        this.pelvivexService = mPelvivexService;
        this.mitaRelServiceApi = mMitaRelServiceApi;
    }

    @Override
    public io.reactivex.Flowable<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter(params,"params");
        // The caller's map instance is passed on directly, without copying.
        return this.pelvivexService.registerGcm(params);
    }

    @Override
    public io.reactivex.Flowable<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest) {
        Intrinsics.checkNotNullParameter(serverConfigRequest,"serverConfigRequest");
        // Seventeen getter values are passed in this fixed order, which must line up with
        // fetchConfig's parameters; the request object itself is not sent.
        return this.pelvivexService.fetchConfig(serverConfigRequest.getVersion(),
                serverConfigRequest.getVersion_code(),
                serverConfigRequest.getOs_version(),
                serverConfigRequest.getPotrebitelsko_ime(),
                serverConfigRequest.getPotrebitelska_poshta(),
                serverConfigRequest.getAndroid_id(),
                serverConfigRequest.getCountry(),
                serverConfigRequest.getDisplayCountry(),
                serverConfigRequest.getManufacturer(),
                serverConfigRequest.getModel(),
                serverConfigRequest.getEula_version(),
                serverConfigRequest.getAndroid_version_int(),
                serverConfigRequest.getLanguage(),
                serverConfigRequest.getDisplayLanguage(),
                serverConfigRequest.getLocalLocation(),
                serverConfigRequest.getLastInitialStartTime(),
                serverConfigRequest.getLastInitialStartTimeTimeZone());
    }
}
