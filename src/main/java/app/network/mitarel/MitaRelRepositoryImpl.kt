/*
 * Implements ClassifiedsApi on top of the Retrofit MitaRelApi, so each returned Flowable is the
 * network call itself and nothing is sent until something subscribes. The image upload is the only
 * method that does local work first, turning a path string into a file and wrapping it in a
 * multipart request.
 */
package app.network.mitarel

import android.net.Uri
import app.pelvivex.source.ClassifiedsApi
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
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Flowable
import java.io.File

/**
 * Adapts ClassifiedsApi onto MitaRelApi; every method except the upload passes its argument
 * straight through.
 */
class MitaRelRepositoryImpl(
    private val api: MitaRelApi,
) : ClassifiedsApi{

    override fun uploadTalvaTecImage(mitarelPath: String): Flowable<UploadTalvaTecImageRespond> {
            val uri = Uri.parse(mitarelPath)
            // Throws NullPointerException at once when the URI has no path, as with an opaque URI
            // such as mailto:x.
            val file = File(uri.path!!)
            // The file is not read here; its bytes are read when the request body is written, so a
            // missing file fails when the upload is sent, not at this call.
            val requestFile = file.asRequestBody(MultipartBody.FORM)
            // The file travels in a part named image, with the file's own name as the filename the
            // server sees.
            val bodyFile: MultipartBody.Part =
                MultipartBody.Part.createFormData("image", file.name, requestFile)
            // The small_ad part always carries this same fixed text, whatever the input.
            val requestBody = "tester".toRequestBody(MultipartBody.FORM)

            val map = HashMap<String, RequestBody>()
            map["small_ad"] = requestBody

            return api.uploadTalvaTecImage(map, bodyFile)
    }

    override fun getBusinesses(businessesRequest: BusinessesRequest): Flowable<BusinessResponse> {
        return api.fetchBusinesses(businessesRequest)
    }

    override fun postTalvaTec(newTalvaTecRequest: NewTalvaTecRequest): Flowable<SmallNewAdRespond> {
        return api.createTalvaTec(newTalvaTecRequest)
    }

    override fun getNews(): Flowable<NewsArticleRespond> {
        return api.fetchNewsArticles()
    }

    override fun updateCity(request: UpdateCityRequest): Flowable<Cities> {
        return api.updateCity(request)
    }

    override fun getTalteRo(talteRoRequest: TalteRoRequest): Flowable<TalteRoRespond> {
        return api.fetchTalteRo(talteRoRequest)
    }

    override fun emailAuthor(emailAuthorRequest: EmailAuthorTalvaTecRequest): Flowable<EmailTalvaTecRespond> {
        return api.emailAuthor(emailAuthorRequest)
    }

    override fun getTalteRoInit(): Flowable<TalteRoInitRespond> {
        return api.fetchTalteRoInit()
    }

    override fun getProfile(): Flowable<ProfileRespond> {
        return api.fetchProfile()
    }

    override fun getHome(homeCategories: HomeCategoriesRequest): Flowable<HomeResponse> {
            return api.fetchHomeCategories(homeCategories)
    }

    /**
     * The url is passed to an endpoint whose Url parameter supplies the whole address, so the
     * caller must pass a complete address or one relative to the base URL.
     */
    override fun getCurrentSongs(url: String): Flowable<CurrentSongsRespond> {
        return api.fetchCurrentSongs(url)
    }

}
