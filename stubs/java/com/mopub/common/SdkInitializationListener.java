/*
 * Plain stand-in for the MoPub ads SDK (an ad service, not served here and not rebuilt). Only the
 * members the app calls.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
