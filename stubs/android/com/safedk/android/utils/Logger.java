/*
 * Stand-in for SafeDK's Logger (SafeDK instruments ad-SDK calls at build time; no package registry serves it):
 * the member the app calls. There is no SafeDK service here, so a message is only written to the log.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    /** Writes [message] at debug level. */
    public static void d(String message) {
        Log.d(TAG, message);
    }
}
