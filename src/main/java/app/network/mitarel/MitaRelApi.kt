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
import p.a.b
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
    fun fetchBusinesses(@Body r: BusinessesRequest): b<BusinessResponse>

    @POST("api/v1/m/small_ads/new_ad")
    fun createTalvaTec(@Body r: NewTalvaTecRequest): b<SmallNewAdRespond>

    @GET("api/v1/rss/allRss")
    fun fetchNewsArticles(): b<NewsArticleRespond>

    @POST("api/v1/location/updateDefaultCity")
    fun updateCity(@Body r: UpdateCityRequest): b<Cities>

    @POST("api/v1/small_ads/getTalteRoListPerCategory")
    fun fetchTalteRo(@Body r: TalteRoRequest): b<TalteRoRespond>

    @POST("api/v1/m/small_ads/emailAuthor")
    fun emailAuthor(@Body r: EmailAuthorTalvaTecRequest): b<EmailTalvaTecRespond>

    @GET("api/v1/small_ads/getNewTalteRoInit")
    fun fetchTalteRoInit(): b<TalteRoInitRespond>

    @POST("api/v1/m/user/profile")
    fun fetchProfile(): b<ProfileRespond>

    @POST("api/v1/category/listCategories")
    fun fetchHomeCategories(@Body r: HomeCategoriesRequest): b<HomeResponse>

    @GET
    fun fetchCurrentSongs(@Url url: String): b<CurrentSongsRespond>

    @Multipart
    @POST("api/v1/m/small_ads/upload")
    fun uploadTalvaTecImage(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): b<UploadTalvaTecImageRespond>


    @GET
    @Headers("Accept: application/octet-stream")
    fun downloadFile(@Url downloadUrl: String): b<ResponseBody>
}
