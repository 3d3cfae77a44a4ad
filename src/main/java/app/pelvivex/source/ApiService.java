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

/**
 * Backend calls for the classifieds screens. ApiServiceDelegate forwards each method to
 * ClassifiedsApi, sometimes under a different name.
 */
public interface ApiService {

    p.a.b<HomeResponse> getHomeCategories(HomeCategoriesRequest homeCategories);

    p.a.b<BusinessResponse> getBusinesses(BusinessesRequest businessesRequest);

    p.a.b<SmallNewAdRespond> postNewTalvaTec(NewTalvaTecRequest newTalvaTecRequest);

    p.a.b<NewsArticleRespond> getNewsArticles();

    p.a.b<Cities> updateCity(UpdateCityRequest request);

    p.a.b<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest);

    p.a.b<EmailTalvaTecRespond> emailTalvaTecAuthor(EmailAuthorTalvaTecRequest emailAuthorRequest);

    p.a.b<TalteRoInitRespond> getTalteRoInit();

    p.a.b<ProfileRespond> getProfile();

    /**
     * This call takes a plain path string instead of a request object.
     */
    p.a.b<UploadTalvaTecImageRespond> uploadTalvaTecImage(String mitarelPath);

    /**
     * The caller supplies the whole url; no request object wraps it.
     */
    p.a.b<CurrentSongsRespond> getCurrentSongs(String url);
}
