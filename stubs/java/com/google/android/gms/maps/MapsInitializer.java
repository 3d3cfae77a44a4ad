/*
 * Plain stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps: a map renderer
 * and service, not served here and not rebuilt). Only the members the app calls, under the real
 * names and signatures.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    /** Nothing to load here: always succeeds (ConnectionResult.SUCCESS, 0). */
    public static synchronized int initialize(Context context) {
        initialized = true;
        return 0;
    }

    /** Whether initialize ran (stand-in accessor, not in the SDK). */
    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
