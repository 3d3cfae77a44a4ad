/*
 * Shows a news article in a WebView, loading the link from the navigation arguments on creation
 * and again on swipe-to-refresh. onCreateView inflates the binding, installs the toolbar as the
 * action bar, and sets up a one-time entrance animation on first creation. It also registers a
 * back callback that passes a BackPressResult with the article guid and category to the previous
 * screen under "newsArticleId" before navigating up. ArticleWebViewClient sets the view model's
 * mutableResult to true while a page loads and to false when it finishes. mBinding must be set by
 * onCreateView before any other member uses it.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.NewsArticleDetailsBindingBase
import app.network.NetworkUtilsKt.setNavigationResult
import app.newsarticles.details.NewsArticleDetailsBase
import app.newsarticles.details.NewsArticleDetailsFragmentArgs
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.viewModel.NewsArticleDetailsFragmentViewModel

class NewsArticleDetailsFragment : NewsArticleDetailsBase<NewsArticleDetailsFragmentViewModel>(),
    SwipeRefreshLayout.OnRefreshListener{
    private lateinit var mBinding: NewsArticleDetailsBindingBase
    /**
     * This is set only on a fresh creation, and onCreateOptionsMenu clears it on first use, so the
     * slide-in runs once and not after a state restore.
     */
    private var animateToolbar = false
    private val viewModelHolder = viewModels<NewsArticleDetailsFragmentViewModel>()
    override fun getViewModel(): NewsArticleDetailsFragmentViewModel {
        return viewModelHolder.value
    }
    private val args: NewsArticleDetailsFragmentArgs by navArgs()

    override fun onRefresh() {
        // Reloads the original article link, not whatever page the user may have reached inside
        // the WebView.
        mBinding.articleView.loadUrl(args.newsArticle.link)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (animateToolbar){
            animateToolbar = false
            val height = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            view?.let { v ->
                v.findViewById<Toolbar>(R.id.toolbar).also {
                    it.translationY = -height.toFloat()
                    // Waits 300 ms, then over 300 ms moves the toolbar from minus one action-bar
                    // height back to its resting translation of 0.
                    it.animate().translationY(0f).setDuration(300L).startDelay = 300L
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.news_article_details_layout, container,false)
        mBinding.viewModel = getViewModel()
        setHasOptionsMenu(true)
        mBinding.toolbar.also {
            val activity = activity as AppCompatActivity?
            activity?.apply {
                setSupportActionBar(it)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            // On a fresh creation the toolbar starts shifted up by one action-bar height, which
            // puts it off screen until the animation brings it back.
            if (savedInstanceState == null) {
                it.translationY = -Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material).toFloat()
            }
        }
        if(savedInstanceState == null){
            animateToolbar = true
        }
        mBinding.lifecycleOwner = this
        loadBanner(mBinding.root,mBinding.bannerLayout,R.id.banner)
        mBinding.swipeRefresh.setOnRefreshListener(this)
        // Because the callback is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed. It is enabled from the start and replaces default back handling while the
        // article is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                setNavigationResult(this@NewsArticleDetailsFragment, BackPressResult.NewsArticleBackPressResult(args.newsArticle.guid,
                    args.newsArticleCategoryId),"newsArticleId")
                findNavController().navigateUp()
            }
        })
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbarCategory.text = args.newsArticle.title
        mBinding.articleView.settings.javaScriptEnabled = true
        mBinding.articleView.loadUrl(args.newsArticle.link)
        mBinding.articleView.webViewClient = ArticleWebViewClient()
    }

    inner class ArticleWebViewClient : WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The null-safe calls leave the flag unchanged if the binding has no view model or the
            // view model has no result holder.
            mBinding.viewModel?.mutableResult?.value = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mBinding.viewModel?.mutableResult?.value = true
        }
    }

}
