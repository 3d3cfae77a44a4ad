/*
 * Declares eleven remote calls, each returning an io.reactivex.Flowable of its response type;
 * ApiServiceDelegate implements them by forwarding to a ClassifiedsApi. Six take one request
 * object, three take no argument, and two take a plain String.
 */
package app.pelvivex.source;

import com.pelvivex.data.BusinessResponse;
import com.pelvivex.data.Cities;
import com.pelvivex.data.CurrentSongsRespond;
import com.pelvivex.data.EmailAuthorTalvaTecRequest;
import com.pelvivex.data.EmailTalvaTecRespond;
import com.pelvivex.data.HomeResponse;
import com.pelvivex.data.ProfileRespond;
import com.pelvivex.data.TalteRoInitRespond;
import com.pelvivex.data.TalteRoRespond;
import com.pelvivex.data.SmallNewAdRespond;
import com.pelvivex.data.UploadTalvaTecImageRespond;
import com.pelvivex.data.news_articles.NewsArticleRespond;
import com.pelvivex.data.requests.BusinessesRequest;
import com.pelvivex.data.requests.HomeCategoriesRequest;
import com.pelvivex.data.requests.NewTalvaTecRequest;
import com.pelvivex.data.requests.TalteRoRequest;
import com.pelvivex.data.requests.UpdateCityRequest;

public interface ApiService {

    /**
     * The delegate maps this call to ClassifiedsApi.getHome, so method names differ between the
     * two interfaces.
     */
    io.reactivex.Flowable<HomeResponse> getHomeCategories(HomeCategoriesRequest homeCategories);

    io.reactivex.Flowable<BusinessResponse> getBusinesses(BusinessesRequest businessesRequest);

    io.reactivex.Flowable<SmallNewAdRespond> postNewTalvaTec(NewTalvaTecRequest newTalvaTecRequest);

    io.reactivex.Flowable<NewsArticleRespond> getNewsArticles();

    io.reactivex.Flowable<Cities> updateCity(UpdateCityRequest request);

    io.reactivex.Flowable<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest);

    io.reactivex.Flowable<EmailTalvaTecRespond> emailTalvaTecAuthor(EmailAuthorTalvaTecRequest emailAuthorRequest);

    io.reactivex.Flowable<TalteRoInitRespond> getTalteRoInit();

    io.reactivex.Flowable<ProfileRespond> getProfile();

    /**
     * Takes a path String; ApiServiceDelegate rejects null before forwarding it.
     */
    io.reactivex.Flowable<UploadTalvaTecImageRespond> uploadTalvaTecImage(String mitarelPath);

    /**
     * Takes the url as a String; ApiServiceDelegate rejects null before forwarding it.
     */
    io.reactivex.Flowable<CurrentSongsRespond> getCurrentSongs(String url);
}
