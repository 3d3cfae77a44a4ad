/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * A plain map view: a line with the camera, a list of the markers (a tap is a marker click) and the
 * open info window (a tap is an info-window click). A tap elsewhere is a map click.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView cameraText;
    private final LinearLayout markerList;
    private final FrameLayout infoWindowFrame;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        map = new GoogleMap(this);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        cameraText = new TextView(context);
        cameraText.setTextColor(Color.DKGRAY);
        column.addView(cameraText);
        markerList = new LinearLayout(context);
        markerList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(markerList);
        column.addView(scroll);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        infoWindowFrame = new FrameLayout(context);
        infoWindowFrame.setOnClickListener(v -> map.onInfoWindowTapped());
        addView(infoWindowFrame, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> map.onMapTapped());
        render();
    }

    /** Calls back on the main thread with this view's map. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Shows the camera, the markers and the open info window as they are now. */
    void render() {
        if (map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        cameraText.setText(String.format(Locale.US, "%.5f, %.5f  z%.1f",
                camera.target.latitude, camera.target.longitude, camera.zoom));
        markerList.removeAllViews();
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            String title = marker.getTitle();
            row.setText(title != null ? title : String.format(Locale.US, "%.5f, %.5f",
                    marker.getPosition().latitude, marker.getPosition().longitude));
            row.setCompoundDrawablesWithIntrinsicBounds(icon(marker.getIcon()), null, null, null);
            row.setOnClickListener(v -> map.onMarkerTapped(marker));
            markerList.addView(row);
        }
        infoWindowFrame.removeAllViews();
        Marker shown = map.getInfoWindowMarker();
        View window = shown == null ? null : infoWindow(shown);
        if (window != null) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            infoWindowFrame.addView(window);
        }
        infoWindowFrame.setVisibility(window != null ? VISIBLE : GONE);
    }

    /** The adapter's window, else its contents, else the title and snippet; null without a title. */
    private View infoWindow(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (view == null && adapter != null) {
            view = adapter.getInfoContents(marker);
        }
        if (view == null && marker.getTitle() != null) {
            TextView text = new TextView(getContext());
            text.setBackgroundColor(Color.WHITE);
            String snippet = marker.getSnippet();
            text.setText(snippet != null ? marker.getTitle() + "\n" + snippet : marker.getTitle());
            view = text;
        }
        return view;
    }

    private Drawable icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return new BitmapDrawable(getResources(), descriptor.getBitmap());
        }
        return descriptor.getResourceId() != 0 ? ContextCompat.getDrawable(getContext(), descriptor.getResourceId()) : null;
    }
}
