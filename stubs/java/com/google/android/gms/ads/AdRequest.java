/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, an ad service,
 * not served here and not rebuilt): no ad is ever loaded, so an AdLoader only reports a failure to
 * its listener. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** An ad request; it carries no targeting here. */
public class AdRequest {
    /** The request was valid but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
