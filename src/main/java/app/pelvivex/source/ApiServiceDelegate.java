package app.pelvivex.source;

import android.app.Application;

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

import i.y.c.i_2;

/**
 * Pure pass-through: each method checks its argument with i_2.e and returns the ClassifiedsApi
 * result untouched.
 */
public final class ApiServiceDelegate implements ApiService {

    public final ClassifiedsApi delegate;

    public ApiServiceDelegate(final Application context, final ClassifiedsApi mMitaRelSource){
        i_2.e(context,"context");
        i_2.e(mMitaRelSource,"mMitaRelSource");
        this.delegate = mMitaRelSource;
    }

    @Override
    public p.a.b<HomeResponse> getHomeCategories(HomeCategoriesRequest homeCategories) {
        i_2.e(homeCategories, "homeCategories");
        // The interface name and the target name differ here; this forwards to getHome.
        return delegate.getHome(homeCategories);
    }

    @Override
    public p.a.b<BusinessResponse> getBusinesses(final BusinessesRequest businessesRequest) {
        i_2.e(businessesRequest,"businessesRequest");
        return delegate.getBusinesses(businessesRequest);
    }

    @Override
    public p.a.b<SmallNewAdRespond> postNewTalvaTec(NewTalvaTecRequest newTalvaTecRequest) {
        i_2.e(newTalvaTecRequest,"newTalvaTecRequest");
        // This forwards to postTalvaTec, not to a method of the same name.
        return delegate.postTalvaTec(newTalvaTecRequest);
    }

    @Override
    public p.a.b<NewsArticleRespond> getNewsArticles() {
        // There is no argument, so nothing is checked before forwarding to getNews.
        return delegate.getNews();
    }

    @Override
    public p.a.b<Cities> updateCity(UpdateCityRequest request) {
        i_2.e(request,"request");
        return delegate.updateCity(request);
    }

    @Override
    public p.a.b<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest) {
        i_2.e(talteRoRequest,"talteRoRequest");
        return delegate.getTalteRo(talteRoRequest);
    }

    @Override
    public p.a.b<EmailTalvaTecRespond> emailTalvaTecAuthor(EmailAuthorTalvaTecRequest emailAuthorRequest) {
        i_2.e(emailAuthorRequest,"emailAuthorRequest");
        // This forwards to emailAuthor, which is shorter than the interface name.
        return delegate.emailAuthor(emailAuthorRequest);
    }

    @Override
    public p.a.b<TalteRoInitRespond> getTalteRoInit() {
        // No-argument calls like this one and getProfile skip the i_2.e check.
        return delegate.getTalteRoInit();
    }

    @Override
    public p.a.b<ProfileRespond> getProfile() {
        return delegate.getProfile();
    }

    @Override
    public p.a.b<UploadTalvaTecImageRespond> uploadTalvaTecImage(String mitarelPath) {
        i_2.e(mitarelPath,"mitarelPath");
        return delegate.uploadTalvaTecImage(mitarelPath);
    }

    @Override
    public p.a.b<CurrentSongsRespond> getCurrentSongs(String url) {
        i_2.e(url,"url");
        return delegate.getCurrentSongs(url);
    }


}
