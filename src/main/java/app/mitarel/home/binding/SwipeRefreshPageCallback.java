package app.mitarel.home.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class SwipeRefreshPageCallback extends ViewPager2.OnPageChangeCallback {
    public final SwipeRefreshLayout refreshLayout;

    @Override
    public void onPageScrollStateChanged(int pos) {
        SwipeRefreshLayout layout = refreshLayout;
        // Refresh is enabled only when pos is 0; while it is refreshing, the enabled state is left as it
        // is.
        if (!layout.isRefreshing())
            layout.setEnabled(pos == 0);
    }


    public SwipeRefreshPageCallback(SwipeRefreshLayout refreshLayout) {

        this.refreshLayout = refreshLayout;
    }
}
