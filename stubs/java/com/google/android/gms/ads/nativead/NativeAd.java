/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, an ad service,
 * not served here and not rebuilt): no ad is ever loaded, so no NativeAd is ever delivered. Only
 * the members the app calls.
 */
package com.google.android.gms.ads.nativead;

/** A loaded native ad: its texts, and destroy() to release it. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
