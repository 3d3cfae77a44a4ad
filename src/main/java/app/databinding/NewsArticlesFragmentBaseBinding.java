/*
 * Abstract base binding for the news articles screen that holds references to its views and a view
 * model variable. A concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class NewsArticlesFragmentBaseBinding extends ViewDataBinding {

    public static final int sVersion = 0;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeRefresh;
    public final ConstraintLayout mContent;
    public final Toolbar mToolbar;
    public final SmoothProgressBar mProgressBar;
    public final ImageView mEmptyImage;
    public final FrameLayout mEmptyContainer;
    public final FrameLayout mRootFrame;
    /**
     * Not assigned by this class, so it stays null until a subclass sets it.
     */
    public NewsArticlesFragmentViewModel mViewModel;

    public NewsArticlesFragmentBaseBinding(final Object o, final View view, final int n, final FrameLayout mRootFrame, final RecyclerView mRecyclerView, final ConstraintLayout mContent, final SmoothProgressBar smoothProgressBar, final FrameLayout mEmptyContainer, final RelativeLayout relativeLayout, final SwipeRefreshLayout mSwipeRefresh, final Toolbar mToolbar, final ImageView mEmptyImage) {
        // n is the count of observable fields the subclass tracks and goes straight to
        // ViewDataBinding together with the binding component.
        super((Object) o, view, n);
        this.mRootFrame = mRootFrame;
        this.mRecyclerView = mRecyclerView;
        this.mContent = mContent;
        this.mProgressBar = smoothProgressBar;
        this.mEmptyContainer = mEmptyContainer;
        this.mSwipeRefresh = mSwipeRefresh;
        this.mToolbar = mToolbar;
        this.mEmptyImage = mEmptyImage;
    }

    public abstract void setViewModel(final NewsArticlesFragmentViewModel p0);
}
