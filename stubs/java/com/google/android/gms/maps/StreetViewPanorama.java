/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.Locale;

/**
 * A panorama's position and camera, with their listeners. No imagery service: a requested
 * position is taken as the panorama's location, with no links.
 */
public class StreetViewPanorama {

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    public interface OnStreetViewPanoramaCameraChangeListener {
        void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera);
    }

    private final SupportStreetViewPanoramaFragment.PanoramaView view;
    private StreetViewPanoramaLocation location;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0f, 0f, 0f);
    private boolean zoomGesturesEnabled = true;
    private boolean streetNamesEnabled = true;
    private OnStreetViewPanoramaChangeListener changeListener;
    private OnStreetViewPanoramaCameraChangeListener cameraChangeListener;

    StreetViewPanorama(SupportStreetViewPanoramaFragment.PanoramaView view) {
        this.view = view;
    }

    public void setPosition(LatLng position) {
        location = position == null ? null : new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0], position,
                String.format(Locale.US, "%.6f,%.6f", position.latitude, position.longitude));
        view.show(location, camera);
        if (changeListener != null) {
            changeListener.onStreetViewPanoramaChange(location);
        }
    }

    /** The nearest panorama within radius metres: here the position itself. */
    public void setPosition(LatLng position, int radius) {
        setPosition(position);
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    /** Turns at once: there is no animation to run. */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
        view.show(location, camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onStreetViewPanoramaCameraChange(camera);
        }
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        streetNamesEnabled = enabled;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    public void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener) {
        cameraChangeListener = listener;
    }
}
