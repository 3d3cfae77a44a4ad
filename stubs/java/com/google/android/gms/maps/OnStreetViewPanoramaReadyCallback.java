/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
