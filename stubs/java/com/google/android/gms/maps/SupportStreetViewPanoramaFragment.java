/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A fragment holding a plain panorama view: a text with its position and camera. */
public class SupportStreetViewPanoramaFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnStreetViewPanoramaReadyCallback> pending = new ArrayList<>();
    private StreetViewPanorama panorama;

    public static SupportStreetViewPanoramaFragment newInstance() {
        return new SupportStreetViewPanoramaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PanoramaView view = new PanoramaView(inflater.getContext());
        panorama = new StreetViewPanorama(view);
        for (OnStreetViewPanoramaReadyCallback callback : pending) {
            getStreetViewPanoramaAsync(callback);
        }
        pending.clear();
        return view;
    }

    /** Calls back on the main thread once the panorama exists. */
    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        StreetViewPanorama current = panorama;
        if (current != null) {
            handler.post(() -> callback.onStreetViewPanoramaReady(current));
        } else {
            pending.add(callback);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        panorama = null;
        super.onDestroyView();
    }

    static final class PanoramaView extends TextView {
        PanoramaView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.rgb(0x9E, 0xC9, 0xE8));
            show(null, null);
        }

        void show(StreetViewPanoramaLocation location, StreetViewPanoramaCamera camera) {
            if (location == null) {
                setText("-");
                return;
            }
            setText(String.format(Locale.US, "%.5f, %.5f\nbearing %.0f  tilt %.0f  zoom %.1f",
                    location.position.latitude, location.position.longitude,
                    camera.bearing, camera.tilt, camera.zoom));
        }
    }
}
