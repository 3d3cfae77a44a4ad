/*
 * Declares eleven remote calls, each wrapping its response in an RxJava Flowable. Nothing in
 * PelvivexRepositoryImpl or PelvivexRemoteSource refers to this interface, so none of the retry or
 * mapping wrappers there apply to these calls.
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

/**
 * Every call returns io.reactivex.Flowable of its response type; getNews, getTalteRoInit and getProfile take no
 * arguments, while the rest take request objects.
 */
public interface ClassifiedsApi {
    io.reactivex.Flowable<BusinessResponse> getBusinesses(BusinessesRequest businessesRequest);
    io.reactivex.Flowable<SmallNewAdRespond> postTalvaTec(NewTalvaTecRequest newTalvaTecRequest);
    io.reactivex.Flowable<NewsArticleRespond> getNews();
    io.reactivex.Flowable<Cities> updateCity(UpdateCityRequest updateCityRequest);
    io.reactivex.Flowable<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest);
    io.reactivex.Flowable<EmailTalvaTecRespond> emailAuthor(EmailAuthorTalvaTecRequest emailAuthorTalvaTecRequest);
    io.reactivex.Flowable<TalteRoInitRespond> getTalteRoInit();
    io.reactivex.Flowable<ProfileRespond> getProfile();
    /**
     * Takes a bare String instead of a request object, unlike most calls here.
     */
    io.reactivex.Flowable<UploadTalvaTecImageRespond> uploadTalvaTecImage(String str);
    io.reactivex.Flowable<HomeResponse> getHome(HomeCategoriesRequest homeCategoriesRequest);
    /**
     * Also takes a bare String; the only other call that does is uploadTalvaTecImage.
     */
    io.reactivex.Flowable<CurrentSongsRespond> getCurrentSongs(String str);
}
