/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the package registry
 * here does not serve: only the members the app calls. There is no ad network here: every load fails through its
 * failure callback (no fill), asynchronously on the main thread; nothing is ever shown and no reward is granted.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** An anchored banner as wide as width (dp), with the standard banner height for that width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        return new AdSize(width, height);
    }
}
