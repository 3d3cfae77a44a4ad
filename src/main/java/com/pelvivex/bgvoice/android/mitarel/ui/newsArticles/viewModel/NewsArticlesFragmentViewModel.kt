package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.holders.MitaRelHolder
import app.newsarticles.fetch.NewsArticlesErrorConsumer
import app.newsarticles.fetch.NewsArticlesStartAction
import app.newsarticles.fetch.NewsArticlesSuccessConsumer
import app.ui.base.viewmodel.BaseViewModel
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleItem
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.BackPressResult

class NewsArticlesFragmentViewModel(
    private val mGetAllNewsArticlesUseCase: MitaRelHolder,
    private val mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Public and mutable, so code outside this class may change it; it starts true.
     */
    @JvmField
    var firstLoad = true

    /**
     * Each LiveData is backed by a mutable holder that the fetch consumers and the screen's binding
     * set, while views observe the read-only fields.
     */
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    @JvmField val mutableNewsArticles = MutableLiveData<List<NewsArticleItem>>()
    @JvmField
    val newsArticles: LiveData<List<NewsArticleItem>> = mutableNewsArticles

    @JvmField val mutableBackPressResult = MutableLiveData<BackPressResult>()
    @JvmField
    val backPressResult: LiveData<BackPressResult> = mutableBackPressResult

    /**
     * Fetches every news category with its headlines: loading is on and the list empty while the
     * request runs, then the list holds the categories, each followed by its native-ad row.
     */
    fun fetchAllNewsArticles() {
        addDisposable(mGetAllNewsArticlesUseCase.mitaRelRepository.getNewsArticles()
            .subscribeOn(mSchedulerProvider.storedServerConfig)
            .doOnSubscribe(NewsArticlesStartAction<Any>(this))
            .observeOn(mSchedulerProvider.storedEula)
            .subscribe(NewsArticlesSuccessConsumer<Any>(this), NewsArticlesErrorConsumer<Any>(this)))
    }
}
