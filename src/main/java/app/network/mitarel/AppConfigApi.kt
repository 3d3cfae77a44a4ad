/*
 * Declares Retrofit endpoints for startup configuration, push registration and the licence
 * agreement, all sent as form-encoded POSTs whose parsed replies arrive as RxJava Flowables. Each
 * annotated parameter becomes one form field under its annotation key, so renaming a Kotlin
 * parameter changes nothing on the wire, while editing an annotation string changes what the
 * server receives.
 */
package app.network.mitarel

import com.pelvivex.data.PelvivexEULAResponse
import com.pelvivex.data.GcmPelvivexBackendRespond
import com.pelvivex.data.ServerConfig
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppConfigApi {

    /**
     * Every value here is a String, including numeric ones such as the version code and the OS
     * level, so callers must convert them before calling.
     */
    @FormUrlEncoded
    @POST("bg-link/v1/config.php")
    fun fetchConfig(
        @Field("version") version: String,
        @Field("version_code") version_code: String,
        @Field("os_version") os_version: String,
        @Field("potrebitelsko_ime") potrebitelsko_ime: String,
        @Field("potrebitelska_poshta") potrebitelska_poshta: String,
        @Field("android_id") android_id: String,
        @Field("country") country: String,
        @Field("displayCountry") displayCountry: String,
        @Field("manufacturer") manufacturer: String,
        @Field("model") model: String,
        @Field("eula_version") eula_version: String,
        @Field("android_version_int") android_version_int: String,
        @Field("language") language: String,
        @Field("displayLanguage") displayLanguage: String,
        @Field("localLocation") localLocation: String,
        @Field("lastInitialStartTime") lastInitialStartTime: String,
        @Field("lastInitialStartTimeTimeZone") lastInitialStartTimeTimeZone: String
    ): Flowable<ServerConfig>

    /**
     * FieldMap sends each map entry as its own form field, so the caller decides the key set;
     * Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("bg-link/gcm/register_gcm.php")
    fun registerGcm(@FieldMap params: HashMap<String, String>): Flowable<GcmPelvivexBackendRespond>

    /**
     * has_accepted is a Boolean, which Retrofit converts to text, so it is sent as true or false.
     */
    @FormUrlEncoded
    @POST("bg-link/v1/eula.php")
    fun fetchEula(
        @Field("eula_version") eulaVersion: String,
        @Field("os_version") osVersion: String,
        @Field("displayCountry") displayCountry: String,
        @Field("country") country: String,
        @Field("device_id") deviceId: String,
        @Field("has_accepted") hasAccepted: Boolean,
        @Field("platform") platform: String
    ): Flowable<PelvivexEULAResponse>
}
