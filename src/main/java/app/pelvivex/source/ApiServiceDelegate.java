/*
 * Adapts a ClassifiedsApi to the ApiService interface. The constructor keeps only the
 * ClassifiedsApi, and every call then goes straight to it. Several methods are renamed along the
 * way: getHomeCategories becomes getHome, getNewsArticles becomes getNews, and emailTalvaTecAuthor
 * becomes emailAuthor. Nothing is stored between calls, so an instance holds no state beyond the
 * delegate.
 */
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Pure pass-through: each method checks its argument with Intrinsics.checkNotNullParameter and returns the ClassifiedsApi
 * result untouched.
 */
public final class ApiServiceDelegate implements ApiService {

    /**
     * Set once in the constructor and never reassigned, so every call on an instance reaches the
     * same ClassifiedsApi.
     */
    public final ClassifiedsApi delegate;

    /**
     * The Application must be non-null but is not kept; only mMitaRelSource is stored.
     */
    public ApiServiceDelegate(final Application context, final ClassifiedsApi mMitaRelSource){
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(mMitaRelSource,"mMitaRelSource");
        this.delegate = mMitaRelSource;
    }

    @Override
    public io.reactivex.Flowable<HomeResponse> getHomeCategories(HomeCategoriesRequest homeCategories) {
        Intrinsics.checkNotNullParameter(homeCategories, "homeCategories");
        // Renamed target: ClassifiedsApi.getHome receives the same request object.
        return delegate.getHome(homeCategories);
    }

    @Override
    public io.reactivex.Flowable<BusinessResponse> getBusinesses(final BusinessesRequest businessesRequest) {
        Intrinsics.checkNotNullParameter(businessesRequest,"businessesRequest");
        return delegate.getBusinesses(businessesRequest);
    }

    @Override
    public io.reactivex.Flowable<SmallNewAdRespond> postNewTalvaTec(NewTalvaTecRequest newTalvaTecRequest) {
        Intrinsics.checkNotNullParameter(newTalvaTecRequest,"newTalvaTecRequest");
        // This forwards to postTalvaTec, not to a method of the same name.
        return delegate.postTalvaTec(newTalvaTecRequest);
    }

    @Override
    public io.reactivex.Flowable<NewsArticleRespond> getNewsArticles() {
        // There is no argument, so there is nothing to check; this forwards to getNews, a
        // different name.
        return delegate.getNews();
    }

    @Override
    public io.reactivex.Flowable<Cities> updateCity(UpdateCityRequest request) {
        Intrinsics.checkNotNullParameter(request,"request");
        // Keeps the same name on both sides and returns the delegate's Flowable of Cities.
        return delegate.updateCity(request);
    }

    @Override
    public io.reactivex.Flowable<TalteRoRespond> getTalteRo(TalteRoRequest talteRoRequest) {
        Intrinsics.checkNotNullParameter(talteRoRequest,"talteRoRequest");
        // The request object passes through unchanged to the method of the same name.
        return delegate.getTalteRo(talteRoRequest);
    }

    @Override
    public io.reactivex.Flowable<EmailTalvaTecRespond> emailTalvaTecAuthor(EmailAuthorTalvaTecRequest emailAuthorRequest) {
        Intrinsics.checkNotNullParameter(emailAuthorRequest,"emailAuthorRequest");
        // Forwards to emailAuthor with the request unchanged.
        return delegate.emailAuthor(emailAuthorRequest);
    }

    @Override
    public io.reactivex.Flowable<TalteRoInitRespond> getTalteRoInit() {
        // No-argument calls like this one and getProfile skip the Intrinsics.checkNotNullParameter check.
        return delegate.getTalteRoInit();
    }

    @Override
    public io.reactivex.Flowable<ProfileRespond> getProfile() {
        return delegate.getProfile();
    }

    @Override
    public io.reactivex.Flowable<UploadTalvaTecImageRespond> uploadTalvaTecImage(String mitarelPath) {
        Intrinsics.checkNotNullParameter(mitarelPath,"mitarelPath");
        // The path String goes through as given; a null path throws before ClassifiedsApi is
        // reached.
        return delegate.uploadTalvaTecImage(mitarelPath);
    }

    @Override
    public io.reactivex.Flowable<CurrentSongsRespond> getCurrentSongs(String url) {
        Intrinsics.checkNotNullParameter(url,"url");
        // The url is only checked for null; its format is not validated here.
        return delegate.getCurrentSongs(url);
    }


}
