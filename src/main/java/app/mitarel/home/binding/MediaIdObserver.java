/*
 * Navigates the home fragment to the media item whose id arrives. It does so only when the id is
 * non-null and the CityUtils radio check passes; otherwise the value is ignored.
 */
package app.mitarel.home.binding;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

import app.support.CityUtils;

public final class MediaIdObserver<T> implements Observer<T> {
    public final HomeFragment fragment;

    public MediaIdObserver(HomeFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public final void onChanged(T t) {
        String mediaId = (String) t;
        if ((mediaId != null) && (CityUtils.hasBgvoiceRadio()))
            HomeFragment.navigateToMediaItem(fragment, mediaId);
    }

}
