/*
 * Builds a ResponseException with the caller's message, then sets resCodeInfo to what z_2.a gives
 * for code 7.
 */
package app.error;

import com.android.billingclient.api.z_2;

/**
 * ITEM_ALREADY_OWNED, response code 7
 */
public final class ItemAlreadyOwnedException extends ResponseException{

    public ItemAlreadyOwnedException(String message) {
        super(message);
        resCodeInfo = z_2.a(7);
    }
}
