/*
 * Plain stand-in for the MoPub ads SDK's error codes (not served here, not rebuilt).
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_INVALID_STATE
}
