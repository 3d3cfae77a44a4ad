/*
 * Handles bitmap cache callbacks for the full-screen player. When the callback's URL matches the
 * art URL the player currently shows, it puts the bitmap passed as the second argument into the
 * artwork image.
 */
package app.drawer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.cache.BitmapCache;

import com.pelvivex.angdimnetwork.activities.MitaRelFullScreenPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkLoadListener extends BitmapCache.EntryRemovalListener {

    public final MitaRelFullScreenPlayerActivity activity;

    public ArtworkLoadListener(MitaRelFullScreenPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEntryRemoved(String artUrl, Bitmap oldValue, Bitmap newValue) {
        // Callbacks for any other URL are ignored, as is a player without a binding.
        if (!Intrinsics.areEqual(artUrl, activity.currentArtUrl))
            return;
        ImageView image = activity.activityBinding != null ? activity.activityBinding.artworkImage : null;
        if (image != null)
            image.setImageBitmap(oldValue);
    }
}
