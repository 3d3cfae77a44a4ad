package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.holders.MitaRelHolder
import app.ui.base.viewmodel.BaseViewModel

class NewsArticleDetailsFragmentViewModel(
    mGetAllNewsArticlesUseCase: MitaRelHolder,
    private val mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * True while the article page loads; the fragment's web view client sets it, and observers
     * see it through result as read-only LiveData.
     */
    @JvmField val mutableResult = MutableLiveData<Boolean>()
    @JvmField
    val result: LiveData<Boolean> = mutableResult

}
