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

    /** Reports the event name with its attributes. */
    public static boolean eventJSON(String name, JSONObject args) {
        Log.d("Singular", name + " " + args);
        return true;
    }
}
