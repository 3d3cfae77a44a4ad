/*
 * Glide listener for a map marker's image load. On success it posts a MarkerInfoWindowRunnable to
 * run 100 ms later, and that runnable may reopen the marker's info window. On failure it only
 * prints. Both callbacks return false, which lets Glide go on to update its target itself.
 */
package app.map.fragment;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.pelvivex.bgvoice.android.mitarel.ui.map.MitaRelMapFragment;
import com.google.android.gms.maps.model.Marker;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Ref;

public final class MarkerImageRequestListener implements RequestListener<Drawable> {
    /**
     * MarkerInfoWindowRunnable reads the marker through this field to call showInfoWindow.
     */
    public final Marker marker;

    /**
     * The Handler is built without a Looper argument, so the delayed runnable runs on the thread
     * that receives this callback.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        System.out.println("onResourceReady");
        (new Handler()).postDelayed((Runnable)(new MarkerInfoWindowRunnable(this, dataSource)), 100L);
        return false;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        System.out.println("onLoadFailed");
        return false;
    }

    public MarkerImageRequestListener(MitaRelMapFragment.MarkerInfoWindowAdapter adapter, Ref.ObjectRef infoWindow, Marker marker, ImageView pinImageView) {
        this.marker = marker;
    }
}
