/*
 * Plain stand-in for the MoPub ads SDK (an ad service, not served here and not rebuilt). Only the
 * members the app calls.
 */
package com.mopub.mobileads;

/** A mediation adapter's name, as the SDK configuration takes it. */
public final class GooglePlayServicesBanner {
}
