/*
 * Builds a ResponseException with the caller's message, then fills resCodeInfo from z_2.a with
 * code 5.
 */
package app.error;

import com.android.billingclient.api.z_2;

/**
 * DEVELOPER_ERROR, response code 5
 */
public final class DeveloperErrorException extends ResponseException{
    public DeveloperErrorException(String message) {
        super(message);
        resCodeInfo = z_2.a(5);
    }
}
