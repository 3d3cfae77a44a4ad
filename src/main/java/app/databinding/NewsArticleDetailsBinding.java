/*
 * Binds the news article details screen, mapping nine views and driving the progress container and
 * the swipe refresh spinner from the view model's result LiveData. The same LiveData is observed
 * twice, each observer with its own dirty bit: slot 0 for the container's visibility and slot 1
 * for the spinner. setViewModel and the change callbacks set bits and request a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the views whose masks
 * match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.viewModel.NewsArticleDetailsFragmentViewModel;

public class NewsArticleDetailsBinding extends NewsArticleDetailsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.news_article_title, 4);
        sViewsWithIds.put(R.id.toolbar_category, 5);
        sViewsWithIds.put(R.id.articleView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.banner, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewsArticleDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private NewsArticleDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observer slots used by updateLiveDataRegistration.
        // In the bindings array, slot 2 is the progress container and slot 1 the swipe refresh
        // layout.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so a full refresh updates both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(NewsArticleDetailsFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads result for both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private boolean onChangeViewModelResult(LiveData<Boolean> ViewModelResult, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultRefreshing(LiveData<Boolean> ViewModelResult, int fieldId) {
        // Same as the slot 0 handler, but sets bit 0x2, which drives the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelResultRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets changes made during this pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResult = null;
        boolean viewModelResultGetValue = false;
        NewsArticleDetailsFragmentViewModel viewModel = this.viewModel;
        int viewModelResultViewVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8: a change seen by slot 0, a new view model, or a full
                // refresh. A null view model gives a null LiveData, which drops the slot 0
                // observer and unboxes to false.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null
                        boolean viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.result : null
                        viewModelResult = ((viewModelNotNull) ? (viewModel.result) : (null));

                        updateLiveDataRegistration(0, viewModelResult);

                        // A null value counts as false, so the container stays hidden until result
                        // holds true.
                        boolean viewModelResultVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResult != null ? viewModelResult.getValue() : null);

                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelResultVisible) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                        // read viewModel.result.getValue() ? View.VISIBLE : View.GONE
                        viewModelResultViewVisible = ((viewModelResultVisible) ? (0) : (8));
                }
                // 0xe is 0x2|0x4|0x8. Both slots watch the same LiveData, so one value change sets
                // both 0x1 and 0x2, and both views update in the same pass.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null
                        boolean viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.result : null
                        viewModelResult = ((viewModelNotNull) ? (viewModel.result) : (null));

                        updateLiveDataRegistration(1, viewModelResult);

                        viewModelResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResult != null ? viewModelResult.getValue() : null);
                }
        }
        // Visibility is applied only when the slot 0 mask is set, so a pass triggered by bit 0x2
        // alone leaves it unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressContainer.setVisibility(viewModelResultViewVisible);
        }
        // With flags 0x2 alone, only this branch runs, and the spinner takes result's value, or
        // false when it is null.
        if ((dirtyFlags & 0xeL) != 0) {
            this.swipeRefresh.setRefreshing(viewModelResultGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
