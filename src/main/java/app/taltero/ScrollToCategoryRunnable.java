/*
 * Expands one category group in TalteRoFragment's expandable list and scrolls to an ad inside it.
 * Everything is read through parentHolder.fragment. The adapter is used to check and toggle the
 * group, the view model's category LiveData to find the ad's index by id, and the binding's
 * RecyclerView to scroll to offset plus that index.
 */
package app.taltero;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalvaTecCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;
import com.pelvivex.data.CategoryCityAd;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.databinding.TalteRoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ScrollToCategoryRunnable implements Runnable {
    /**
     * Index of the group, used both for the adapter and for the categories list.
     */
    public final int position;
    public final TalteRoFragment.CategoryHolder parentHolder;
    public final String adId;
    /**
     * Added to the ad's index. It is unboxed when scrolling, so it must be non-null by then.
     */
    public final Integer offset;

    // Expands the category if it is still collapsed, then scrolls to the ad with adId inside it
    @Override
    public final void run() {
        com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter adapter = this.parentHolder.fragment.adapter;
        if (adapter != null) {
            int position = this.position;
            // If the group is already expanded, neither the expand nor the scroll runs.
            if (!adapter.isGroupExpanded(position)) {
                com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter currentAdapter = this.parentHolder.fragment.adapter;
                if (currentAdapter != null) {
                    currentAdapter.toggleGroup(this.position);
                }
                // getValue gives the current value, or null if nothing was set yet, in which case
                // no scroll happens. A position past the end of the list makes get throw
                // IndexOutOfBoundsException.
                List<TalvaTecCategory> categories = this.parentHolder.fragment.getViewModel().getCategoriesLiveData().getValue();
                ExpandableGroup group;
                List items;
                Integer adIndex;
                if (categories != null && (group = categories.get(this.position)) != null
                        && (items = group.getItems()) != null) {
                    int index = 0;
                    Iterator iterator = items.iterator();
                    // Linear search for the first ad with the wanted id; index ends as -1 when
                    // none matches.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        CategoryCityAd ad = (CategoryCityAd) iterator.next();
                        // A null entry counts as having a null id.
                        String id = ad != null ? ad.getId() : null;
                        // A null adId is swapped for Boolean.FALSE, which never equals a String id
                        // or null. A null adId therefore matches nothing and yields -1.
                        Object wantedId = this.adId;
                        if (wantedId == null) {
                            wantedId = Boolean.FALSE;
                        }
                        if (Intrinsics.areEqual(id, wantedId)) {
                            break;
                        }
                        index++;
                    }
                    adIndex = index;
                } else {
                    adIndex = null;
                }
                // An index of -1 still scrolls. With offset 3, an ad at index 2 gives position 5,
                // and no match gives position 2.
                if (adIndex != null) {
                    adIndex.intValue();
                    TalteRoBaseBinding binding = this.parentHolder.fragment.mBinding;
                    if (binding == null) {
                        // Reading the unset binding throws UninitializedPropertyAccessException,
                        // as Kotlin does for a lateinit property.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView;
                    int adPosition = adIndex;
                    recyclerView.scrollToPosition(this.offset.intValue() + adPosition);
                }
            }
        }
    }

    public ScrollToCategoryRunnable(int position, TalteRoFragment.CategoryHolder parentHolder, String adId, Integer offset) {
        super();
        this.position = position;
        this.parentHolder = parentHolder;
        this.adId = adId;
        this.offset = offset;
    }
}
