/*
 * Stand-in for the Singular analytics SDK, which no package registry serves: the members the app calls.
 * There is no Singular service here, so an event is only written to the log.
 */
package com.singular.sdk;

import android.util.Log;
import org.json.JSONObject;

public final class Singular {
    private Singular() {
    }

    /** Starts the SDK with [config]; without a Singular service this only logs the start. */
    public static boolean init(android.content.Context context, SingularConfig config) {
        Log.d("Singular", "init " + config);
        return true;
    }

    /** Records the user's opt-in to tracking. */
    public static void trackingOptIn() {
        Log.d("Singular", "trackingOptIn");
    }

    /** Hands the FCM token over for uninstall tracking. */
    public static void setFCMDeviceToken(String token) {
        Log.d("Singular", "setFCMDeviceToken " + token);
    }

    /** Reports a purchase of [amount] in [currency]; [purchase] is the store's purchase object. */
    public static boolean revenue(String currency, double amount, Object purchase) {
        Log.d("Singular", "revenue " + currency + " " + amount + " " + purchase);
        return true;
    }

    /** Reports the event name with its attributes. */
    public static boolean eventJSON(String name, JSONObject args) {
        Log.d("Singular", name + " " + args);
        return true;
    }
}
