package app.mitarel.home.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class SwipeRefreshPageCallback extends ViewPager2.e {
    public final SwipeRefreshLayout refreshLayout;

    @Override
    public void a(int pos) {
        SwipeRefreshLayout layout = refreshLayout;
        // Refresh is enabled only when pos is 0; while r is set, the enabled state is left as it
        // is.
        if (!layout.r)
            layout.setEnabled(pos == 0);
    }


    public SwipeRefreshPageCallback(SwipeRefreshLayout refreshLayout) {

        this.refreshLayout = refreshLayout;
    }
}
