/*
 * Opens the details screen for one business and passes along where the business list was scrolled.
 * It reads the first visible row of the fragment's list and puts that index into a Bundle together
 * with the business. It then navigates with the fragment's NavController.
 */
package app.business.ui;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.FirstVisibleItemIndex;
import com.pelvivex.data.Business;

import app.databinding.BusinessListBaseBinding;
import kotlin.Pair;

public final class NavigateToBusinessDetailsRunnable implements Runnable {

    public final BusinessFragment fragment;
    public final Business business;

    @Override
    public final void run() {
        final BusinessListBaseBinding mBinding = this.fragment.mBinding;
        RecyclerView businesses = mBinding.listView;
        final RecyclerView.LayoutManager layoutManager = businesses.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, including none at all, gives null
        // here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)(!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
        int firstVisiblePosition;
        if (linearLayoutManager != null) {
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            // -1 also matches what findFirstVisibleItemPosition returns (RecyclerView.NO_POSITION)
            // when no item is visible, for example in an empty list.
            firstVisiblePosition = -1;
        }
        final Bundle bundle = BundleKt.bundleOf(new Pair<String, Business>("business_key", this.business), new Pair<String, FirstVisibleItemIndex>("business_visible_item_key", new FirstVisibleItemIndex(firstVisiblePosition)));
        NavController navController = FragmentKt.findNavController(this.fragment);
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host, so run must execute while the fragment is still hosted.
        navController.navigate(R.id.action_businessFragment_to_businesDetailsWrapper, bundle, null, null);
    }

    public NavigateToBusinessDetailsRunnable(final BusinessFragment fragment, final Business business) {
        this.fragment = fragment;
        this.business = business;
    }
}
