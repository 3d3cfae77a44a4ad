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
 * Every call returns p.a.b of its response type; getNews, getTalteRoInit and getProfile take no
 * arguments, while the rest take request objects.
 */
public interface ClassifiedsApi {
    p.a.b<BusinessResponse> getBusinesses(BusinessesRequest businessesRequest);
    p.a.b<SmallNewAdRespond> postTalvaTec(NewTalvaTecRequest newTalvaTecRequest);
    p.a.b<NewsArticleRespond> getNews();
    p.a.b<Cities> updateCity(UpdateCityRequest updateCityRequest);
    p.a.b<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest);
    p.a.b<EmailTalvaTecRespond> emailAuthor(EmailAuthorTalvaTecRequest emailAuthorTalvaTecRequest);
    p.a.b<TalteRoInitRespond> getTalteRoInit();
    p.a.b<ProfileRespond> getProfile();
    /**
     * This and getCurrentSongs take a bare String; its expected content is set by the
     * implementation, not by this interface.
     */
    p.a.b<UploadTalvaTecImageRespond> uploadTalvaTecImage(String str);
    p.a.b<HomeResponse> getHome(HomeCategoriesRequest homeCategoriesRequest);
    p.a.b<CurrentSongsRespond> getCurrentSongs(String str);
}
