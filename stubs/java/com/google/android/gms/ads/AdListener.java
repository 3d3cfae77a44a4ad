/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, an ad service,
 * not served here and not rebuilt): no ad is ever loaded, so an AdLoader only reports a failure to
 * its listener. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Told how an ad request ended; every callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }
}
