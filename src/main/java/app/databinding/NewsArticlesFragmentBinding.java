/*
 * Concrete binding for the news articles screen, driven by a NewsArticlesFragmentViewModel whose
 * LiveData it observes in three slots: loading in slot 0, the article list in slot 1 and loading
 * again in slot 2. onFieldChange, setViewModel and invalidateAll set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then updates the fragment's adapter,
 * the progress bar or the refresh spinner only where that view's mask matches.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleItem;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.BackPressResult;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;
import com.pelvivex.data.news_articles.NewsArticleTitle;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import app.news.articles.NewsCategoryExpandListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class NewsArticlesFragmentBinding extends NewsArticlesFragmentBaseBinding {

    /**
     * Slots 4 to 8 are located by view id. Slots 0 to 3 are the content root, progress bar, swipe
     * refresh layout and recycler view, matched to constructor arguments below.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.right_btn_groups, 5);
        sViewsWithIds.put(R.id.toolbar_category, 6);
        sViewsWithIds.put(R.id.progressBarWrapped, 7);
        sViewsWithIds.put(R.id.banner, 8);
    }

    public NewsArticlesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NewsArticlesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 3, (FrameLayout) bindings[8], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0], (SmoothProgressBar) bindings[1], (FrameLayout) bindings[7], (RelativeLayout) bindings[5], (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[4], (ImageView) bindings[6]);
        this.mDirtyFlags = -1;
        // Clears the tags of the four views in slots 0 to 3 before this binding is stored on the
        // root.
        this.mRecyclerView.setTag(null);
        this.mContent.setTag(null);
        this.mProgressBar.setTag(null);
        this.mSwipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean refreshing;
        boolean firstLoad;
        List list;
        int progressVisibility;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a change reported during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsArticlesFragmentViewModel newsArticlesFragmentViewModel = this.mViewModel;
        // The bits are 1 for a loading change, 2 for an article list change, 4 for a refreshing
        // change, 8 for a new view model and 16 for invalidateAll. The mask 31 covers all of them,
        // and each view group below tests its own mask, which always includes 8 and 16.
        if ((dirtyFlags & 31) != 0) {
            // The mask 26 is 2, 8 and 16. For example, when only the list LiveData fires,
            // dirtyFlags is 2, so this branch and the adapter block run while the progress bar and
            // spinner are left alone.
            if ((dirtyFlags & 26) != 0) {
                LiveData<List<NewsArticleItem>> newsArticles;
                if (newsArticlesFragmentViewModel != null) {
                    firstLoad = newsArticlesFragmentViewModel.firstLoad;
                    newsArticles = newsArticlesFragmentViewModel.newsArticles;
                } else {
                    // Without a view model the list is bound as null and firstLoad is false, so no
                    // groups are expanded.
                    firstLoad = false;
                    newsArticles = null;
                }
                // Keeps slot 1 observing the current article LiveData, so its changes come back
                // through onFieldChange with index 1.
                updateLiveDataRegistration(1, newsArticles);
                if (newsArticles != null) {
                    list = newsArticles.getValue();
                } else {
                    list = null;
                }
            } else {
                firstLoad = false;
                list = null;
            }
            // The mask 25 is 1, 8 and 16, so the progress bar is recomputed on a loading change, a
            // new view model or invalidateAll.
            long loadingFlags = dirtyFlags & 25;
            if (loadingFlags != 0) {
                LiveData<Boolean> loadingData;
                if (newsArticlesFragmentViewModel != null) {
                    loadingData = newsArticlesFragmentViewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a missing or null value into false, so with no view model the
                // bar ends up hidden.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 64L : 32L;
                }
                // The values 8 and 0 are View.GONE and View.VISIBLE, so the bar shows only while
                // loading is true.
                if (!loading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // The mask 28 is 4, 8 and 16. Slot 2 observes the same loading LiveData as slot 0, so
            // one loading change sets both bits 1 and 4 and updates the bar and the spinner
            // together.
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> refreshingData;
                if (newsArticlesFragmentViewModel != null) {
                    refreshingData = newsArticlesFragmentViewModel.loading;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(2, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            firstLoad = false;
            list = null;
            progressVisibility = 0;
        }
        // Acts only when the recycler already holds a NewsArticlesAdapter. It reaches the fragment
        // through that adapter and replaces it with a new one on every pass; otherwise it only
        // notifies any adapter already set.
        if ((26 & dirtyFlags) != 0) {
            RecyclerView recyclerView = this.mRecyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof NewsArticlesFragment.NewsArticlesAdapter)) {
                adapter = null;
            }
            NewsArticlesFragment.NewsArticlesAdapter newsArticlesAdapter = (NewsArticlesFragment.NewsArticlesAdapter) adapter;
            if (newsArticlesAdapter != null) {
                NewsArticlesFragment newsArticlesFragment = newsArticlesAdapter.fragment;
                NewsArticlesFragmentBaseBinding fragmentBinding = newsArticlesFragment.mBinding;
                if (fragmentBinding != null) {
                    RecyclerView fragmentRecyclerView = fragmentBinding.mRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(fragmentRecyclerView, "this");
                    Context context = fragmentRecyclerView.getContext();
                    fragmentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter is never built from null; EmptyList.INSTANCE is used instead.
                    if (list == null) {
                        list = kotlin.collections.EmptyList.INSTANCE;
                    }
                    NewsArticlesFragment.NewsArticlesAdapter newAdapter = newsArticlesFragment.new NewsArticlesAdapter(list);
                    // The fragment's adapter field must be assigned before the expansion loop
                    // below, because that loop expands groups through it.
                    newsArticlesFragment.adapter = newAdapter;
                    fragmentRecyclerView.setAdapter(newAdapter);
                    if (firstLoad) {
                        // Разворачиваем категории, отмеченные как открытые
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                        ArrayList results = new ArrayList<>(capacity);
                        for (NewsArticleItem newsArticleItem : (List<NewsArticleItem>) list) {
                            NewsArticleItem categoryItem = newsArticleItem;
                            if (!(categoryItem instanceof NewsArticleCategory)) {
                                categoryItem = null;
                            }
                            NewsArticleCategory newsArticleCategory = (NewsArticleCategory) categoryItem;
                            NewsArticleTitle newsArticleTitle = newsArticleCategory != null ? newsArticleCategory.articleTitle : null;
                            // Only NewsArticleCategory items whose title returns Boolean.TRUE from
                            // getOpen are expanded. A null title, or an open flag that is null or
                            // false, is skipped.
                            if (Intrinsics.areEqual(newsArticleTitle != null ? newsArticleTitle.getOpen() : null, Boolean.TRUE)) {
                                com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter groupAdapter = newsArticlesFragment.adapter;
                                if (groupAdapter != null) {
                                    // Expands the group unless it is already expanded.
                                    groupAdapter.expandGroup(newsArticleItem);
                                }
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                    com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter expandAdapter = newsArticlesFragment.adapter;
                    if (expandAdapter != null) {
                        expandAdapter.setOnGroupExpandCollapseListener(new NewsCategoryExpandListener());
                    }
                    // A non-null pending back-press result is posted again to
                    // mutableBackPressResult, and postValue delivers it on the main thread after
                    // this pass.
                    BackPressResult result = newsArticlesFragment.getViewModel().backPressResult.getValue();
                    if (result != null) {
                        newsArticlesFragment.getViewModel().mutableBackPressResult.postValue(result);
                    }
                } else {
                    // The fragment's binding must be initialised before the list changes;
                    // otherwise Kotlin's uninitialised-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // Reads the adapter again, so when a new adapter was just set, it is the one notified.
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
        // Visibility is applied only when a loading-related bit is set; otherwise the bar keeps
        // its current state.
        if ((dirtyFlags & 25) != 0) {
            this.mProgressBar.setVisibility(progressVisibility);
        }
        // setRefreshing follows the same loading value, so the pull-to-refresh spinner shows
        // whenever loading is true.
        if ((dirtyFlags & 28) != 0) {
            this.mSwipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int refreshed) {
        // Only a change reported with fieldId 0 marks a bit: slot 0 maps to bit 1, slot 1 to bit 2
        // and slot 2 to bit 4. Any other slot or fieldId returns false.
        if (index == 0) {
            if (refreshed == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (index != 1) {
            if (index != 2 || refreshed != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (refreshed != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(NewsArticlesFragmentViewModel newsArticlesFragmentViewModel) {
        this.mViewModel = newsArticlesFragmentViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new view model re-registers all three LiveData and
            // refreshes every view.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 rather than ORing it in, and since every mask includes 16, the next
            // executeBindings updates all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
