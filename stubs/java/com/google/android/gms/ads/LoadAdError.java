/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, an ad service,
 * not served here and not rebuilt): no ad is ever loaded, so an AdLoader only reports a failure to
 * its listener. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Why an ad request failed: a code (see AdRequest.ERROR_CODE_*), a message and its domain. */
public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
