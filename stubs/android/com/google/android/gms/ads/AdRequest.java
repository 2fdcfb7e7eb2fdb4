/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the package registry
 * here does not serve: only the members the app calls. There is no ad network here: every load fails through its
 * failure callback (no fill), asynchronously on the main thread; nothing is ever shown and no reward is granted.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
