package app.ads.detail.viewpager;

import android.view.View;

import app.taltero.TalteRoNavigator;

import java.util.List;

/**
 * Click on a row of an ad's contacts. The clicked view's tag is the row position; mode 0 is the
 * contact text, 1 the whole row and 2 the call button of a phone row.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final DetailTalvaTecContactFragment.ContactAdapter adapter;

    public ItemClickListener(int mode, DetailTalvaTecContactFragment.ContactAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        List<TalteRoNavigator> items = adapter.getItems();
        // A row recycled for another position carries that position; a stale one is ignored.
        if (!(tag instanceof Integer) || items == null || (Integer) tag < 0 || (Integer) tag >= items.size()) {
            return;
        }
        TalteRoNavigator item = items.get((Integer) tag);
        if (item == null) {
            return;
        }
        if (mode == 0) {
            item.addressClicked(adapter.getFragment());
        } else {
            item.itemViewCalled(view, adapter.getFragment());
        }
    }
}
