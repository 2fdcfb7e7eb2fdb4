/*
 * Builds a ResponseException with the caller's message, then fills resCodeInfo from z_2.a with
 * code 1.
 */
package app.error;

import com.android.billingclient.api.z_2;

/**
 * USER_CANCELED, response code 1
 */
public final class UserCanceledException extends ResponseException{

    public UserCanceledException(String message) {
        super(message);
        resCodeInfo = z_2.a(1);
    }
}
