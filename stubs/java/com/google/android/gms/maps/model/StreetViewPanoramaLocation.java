/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps.model;

import java.util.Arrays;

/** Where a panorama stands: its position, id and links to its neighbours. */
public class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }

    @Override
    public String toString() {
        return "StreetViewPanoramaLocation{panoId=" + panoId + ", position=" + position + ", links="
                + Arrays.toString(links) + "}";
    }
}
