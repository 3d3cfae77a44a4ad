/*
 * Declares Retrofit endpoints for businesses, small ads, news, cities, profile and categories,
 * plus file upload and download, each returning a Flowable of the parsed reply. Body parameters
 * are serialised by whatever converter the Retrofit instance was built with. The two GET methods
 * that take a Url parameter use the caller's address instead of a fixed path.
 */
package app.network.mitarel

import com.pelvivex.data.BusinessResponse
import com.pelvivex.data.Cities
import com.pelvivex.data.CurrentSongsRespond
import com.pelvivex.data.EmailAuthorTalvaTecRequest
import com.pelvivex.data.EmailTalvaTecRespond
import com.pelvivex.data.HomeResponse
import com.pelvivex.data.ProfileRespond
import com.pelvivex.data.TalteRoInitRespond
import com.pelvivex.data.TalteRoRespond
import com.pelvivex.data.SmallNewAdRespond
import com.pelvivex.data.UploadTalvaTecImageRespond
import com.pelvivex.data.news_articles.NewsArticleRespond
import com.pelvivex.data.requests.BusinessesRequest
import com.pelvivex.data.requests.HomeCategoriesRequest
import com.pelvivex.data.requests.NewTalvaTecRequest
import com.pelvivex.data.requests.TalteRoRequest
import com.pelvivex.data.requests.UpdateCityRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface MitaRelApi {

    @POST("api/v1/business/businesses")
    fun fetchBusinesses(@Body request: BusinessesRequest): Flowable<BusinessResponse>

    @POST("api/v1/m/small_ads/new_ad")
    fun createTalvaTec(@Body request: NewTalvaTecRequest): Flowable<SmallNewAdRespond>

    @GET("api/v1/rss/allRss")
    fun fetchNewsArticles(): Flowable<NewsArticleRespond>

    @POST("api/v1/location/updateDefaultCity")
    fun updateCity(@Body request: UpdateCityRequest): Flowable<Cities>

    @POST("api/v1/small_ads/getTalteRoListPerCategory")
    fun fetchTalteRo(@Body request: TalteRoRequest): Flowable<TalteRoRespond>

    @POST("api/v1/m/small_ads/emailAuthor")
    fun emailAuthor(@Body request: EmailAuthorTalvaTecRequest): Flowable<EmailTalvaTecRespond>

    @GET("api/v1/small_ads/getNewTalteRoInit")
    fun fetchTalteRoInit(): Flowable<TalteRoInitRespond>

    /**
     * A POST with no Body or field parameter, so the request carries an empty body.
     */
    @POST("api/v1/m/user/profile")
    fun fetchProfile(): Flowable<ProfileRespond>

    @POST("api/v1/category/listCategories")
    fun fetchHomeCategories(@Body request: HomeCategoriesRequest): Flowable<HomeResponse>

    /**
     * A relative url is resolved against the base URL, while an absolute one is used as given.
     */
    @GET
    fun fetchCurrentSongs(@Url url: String): Flowable<CurrentSongsRespond>

    /**
     * Each PartMap entry becomes a part named by its key, and file is added as one more part with
     * its own name and filename; JvmSuppressWildcards keeps the value type exactly RequestBody so
     * Retrofit can read the map.
     */
    @Multipart
    @POST("api/v1/m/small_ads/upload")
    fun uploadTalvaTecImage(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): Flowable<UploadTalvaTecImageRespond>


    /**
     * Without Streaming, Retrofit reads the whole file into memory before the ResponseBody is
     * emitted, so large downloads cost that much heap.
     */
    @GET
    @Headers("Accept: application/octet-stream")
    fun downloadFile(@Url downloadUrl: String): Flowable<ResponseBody>
}
