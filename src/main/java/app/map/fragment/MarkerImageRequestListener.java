package app.map.fragment;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.pelvivex.bgvoice.android.mitarel.ui.map.MitaRelMapFragment;
import com.google.android.gms.maps.model.Marker;

import g.g.a.n.u.r_2;
import g.g.a.r.f;
import g.g.a.r.k.h;

import i.y.c.u_2;

public final class MarkerImageRequestListener implements f<Drawable> {
    public final Marker marker;

    /**
     * Defers reopening the info window by 100 ms. The Handler is bound to the calling thread's
     * looper.
     */
    public boolean h(Drawable resource, Object model, h<Drawable> target, g.g.a.n.a dataSource, boolean isFirstResource) {
        System.out.println("onResourceReady");
        (new Handler()).postDelayed((Runnable)(new MarkerInfoWindowRunnable(this, dataSource)), 100L);
        return false;
    }

    public boolean f(r_2 e, Object model, h<Drawable> target, boolean isFirstResource) {
        System.out.println("onLoadFailed");
        // A failed load is only printed and the info window stays as it is.
        return false;
    }

    /**
     * Only the marker is kept. The adapter, info window and image view arguments are ignored.
     */
    public MarkerImageRequestListener(MitaRelMapFragment.MarkerInfoWindowAdapter adapter, u_2 infoWindow, Marker marker, ImageView pinImageView) {
        this.marker = marker;
    }
}
