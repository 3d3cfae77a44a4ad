/*
 * Restores a position in the news articles list. It expands the adapter group at the given
 * position if that group is collapsed, then scrolls so that item headerOffset + pageInfo.element +
 * extraOffset sits at the top. The adapter and binding are read from the parent listener's
 * fragment when run executes, so they reflect the fragment at that moment.
 */
package app.news.articles;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.BackPressResult;

import app.databinding.NewsArticlesFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@SuppressWarnings("ALL")
public final class ScrollToPositionRunnable implements Runnable {
    /**
     * Group index used only for the expand step. The scroll target is computed separately and need
     * not match it.
     */
    public final int position;
    public final Integer headerOffset;
    public final NewsArticlesFragment.BackPressResultListener parentListener;
    public final Ref.IntRef pageInfo;
    public final Integer extraOffset;

    public ScrollToPositionRunnable(int position, Integer headerOffset, NewsArticlesFragment.BackPressResultListener parentListener, BackPressResult result, Ref.IntRef pageInfo, Integer extraOffset) {
        this.position = position;
        this.headerOffset = headerOffset;
        this.parentListener = parentListener;
        this.pageInfo = pageInfo;
        this.extraOffset = extraOffset;
    }

    @Override
    public final void run() {
        // Expand the group at this position if it is still collapsed
        com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter adapter = this.parentListener.fragment.adapter;
        // With a null adapter the expand step is skipped and only the scroll runs.
        if (adapter != null) {
            int positionStart = this.position;
            if (!adapter.isGroupExpanded(positionStart)) {
                adapter = this.parentListener.fragment.adapter;
                if (adapter != null) {
                    positionStart = this.position;
                    // toggleGroup is reached only when the group is collapsed, so here it always
                    // expands and never closes an open group.
                    adapter.toggleGroup(positionStart);
                }
            }
        }

        NewsArticlesFragmentBinding binding = this.parentListener.fragment.mBinding;
        LinearLayoutManager layoutManager = (LinearLayoutManager)null;
        // A null binding throws rather than skipping, so this must run only while the fragment's
        // binding is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView mRecyclerView = binding.mRecyclerView;
        Intrinsics.checkNotNullExpressionValue(mRecyclerView, "mBinding.newsArticles");
        RecyclerView.LayoutManager mLayoutManager = mRecyclerView.getLayoutManager();
        // Any other layout manager, or none at all, leaves layoutManager null, and the scroll is
        // then skipped.
        if (mLayoutManager instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager)mLayoutManager;
        }

        if (layoutManager != null) {
            // Example: headerOffset 1, pageInfo.element 4 and extraOffset 2 give item 7. A null Integer
            // here would throw on unboxing.
            int position = this.headerOffset.intValue() + this.pageInfo.element;
            int offset = this.extraOffset.intValue();
            // An offset of 0 puts the target item flush with the list's top edge.
            layoutManager.scrollToPositionWithOffset(position + offset, 0);
        }
    }
}
