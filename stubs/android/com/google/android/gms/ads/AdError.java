/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the package registry
 * here does not serve: only the members the app calls. There is no ad network here: every load fails through its
 * failure callback (no fill), asynchronously on the main thread; nothing is ever shown and no reward is granted.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;
    private final String mDomain;

    public AdError(int code, String message, String domain) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDomain() {
        return mDomain;
    }

    @Override
    public String toString() {
        return "{ Code: " + mCode + ", Message: " + mMessage + ", Domain: " + mDomain + " }";
    }
}
