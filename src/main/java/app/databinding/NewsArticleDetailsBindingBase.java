/*
 * Declares the views a news article details binding exposes: a WebView for the article, a banner
 * FrameLayout, a progress container, a swipe refresh layout, and the toolbar with its category
 * text. It also holds the view model variable that subclasses assign in setViewModel. Every view
 * field is final and set once by the constructor from the subclass's mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.viewModel.NewsArticleDetailsFragmentViewModel;

public abstract class NewsArticleDetailsBindingBase extends ViewDataBinding {
    // views
    public final android.webkit.WebView articleView;
    public final android.widget.FrameLayout bannerLayout;
    public final android.widget.FrameLayout progressContainer;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarCategory;
    // variables
    public NewsArticleDetailsFragmentViewModel viewModel;

    public NewsArticleDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView articleView
        , android.widget.FrameLayout bannerLayout
        , android.widget.RelativeLayout newsArticleTitle
        , fr.castorflex.android.smoothprogressbar.SmoothProgressBar progressBar
        , android.widget.FrameLayout progressContainer
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleView = articleView;
        this.bannerLayout = bannerLayout;
        this.progressContainer = progressContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarCategory = toolbarCategory;
    }
    /**
     * NewsArticleDetailsBinding stores the model in viewModel and sets a dirty bit, so the next
     * binding pass reads it.
     */
    public abstract void setViewModel(NewsArticleDetailsFragmentViewModel viewModel);

}
