/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image: a bitmap or an image resource (0 and null for the default marker). */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap of a descriptor made from one, else null (stand-in accessor, not in the SDK). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource of a descriptor made from one, else 0 (stand-in accessor, not in the SDK). */
    public int getResourceId() {
        return resourceId;
    }
}
