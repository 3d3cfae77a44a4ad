package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.holders.MitaRelHolder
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
    var firstLoad = true

    /**
     * Each LiveData is backed by a private mutable holder, so only this view model sets values
     * while views observe the read-only fields.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableNewsArticles = MutableLiveData<List<NewsArticleItem>>()
    val newsArticles: LiveData<List<NewsArticleItem>> = mutableNewsArticles

    private val mutableBackPressResult = MutableLiveData<BackPressResult>()
    val backPressResult: LiveData<BackPressResult> = mutableBackPressResult

}
