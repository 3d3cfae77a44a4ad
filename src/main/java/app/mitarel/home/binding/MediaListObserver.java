package app.mitarel.home.binding;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import app.support.CityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListObserver<T> implements Observer<T> {
    public final HomeFragment fragment;

    public MediaListObserver(HomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T list) {
        // The list contents are not used; every new list reads the player's root id and navigates
        // under the same hasBgvoiceRadio() condition as MediaIdObserver.
        List metadataList = (List) list;
        HomeFragment fragment = this.fragment;
        String mediaId = fragment.getMusicPlayerViewModel().getRootId().getValue();
        if ((mediaId != null) && CityUtils.hasBgvoiceRadio()) {
            Intrinsics.checkNotNullExpressionValue(mediaId, "mediaId");
            HomeFragment.navigateToMediaItem(fragment, mediaId);
        }
    }
}
