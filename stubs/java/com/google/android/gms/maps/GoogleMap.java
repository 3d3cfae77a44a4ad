/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a MapView: keeps its markers, camera and settings, and calls its listeners. Nothing is
 * rendered as a map: the MapView lists the markers, and a tap on one of them acts as a marker
 * click (listener, else info window and camera to the marker); a tap on the info window calls the
 * info-window listener; a tap on the map surface calls the map-click listener with the camera
 * target. There are no drag gestures: the marker-drag listener is kept but not called.
 */
public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner owner = new MarkerOwner();
    private int nextMarkerId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnCameraMoveListener cameraMoveListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, "m" + nextMarkerId++, options);
        markers.add(marker);
        mapView.render();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        mapView.render();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mapView.render();
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    /** Moves at once: there is no animation to run. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** A tap on the map surface. */
    void onMapTapped() {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
            mapView.render();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(cameraPosition.target);
        }
    }

    /** A tap on a marker: the listener decides, else the info window opens and the camera follows. */
    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        infoWindowMarker = marker;
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    void onInfoWindowTapped() {
        if (infoWindowMarker != null && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    private final class MarkerOwner implements Marker.Owner {
        @Override
        public void onMarkerChanged(Marker marker) {
            mapView.render();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                infoWindowMarker = marker;
                mapView.render();
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker.equals(infoWindowMarker)) {
                infoWindowMarker = null;
                mapView.render();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker.equals(infoWindowMarker);
        }

        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
            if (marker.equals(infoWindowMarker)) {
                infoWindowMarker = null;
            }
            mapView.render();
        }
    }
}
