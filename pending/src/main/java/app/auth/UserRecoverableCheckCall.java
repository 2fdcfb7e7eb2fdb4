/*
 * Checks one account name with the auth service and maps the reply bundle to one of three
 * outcomes: Boolean true on success, a UserRecoverableAuthException carrying the reply's recovery
 * Intent, or a plain GoogleAuthException carrying the Error text.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.auth.zzby;
import com.google.android.gms.internal.auth.zze;

import java.io.IOException;

/**
 * Checks an account with the auth service; returns true on success, otherwise throws a recoverable or plain auth error.
 */
public final class UserRecoverableCheckCall implements RemoteCall {
    public final String accountName;

    public UserRecoverableCheckCall(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        Bundle result = zze.zzb(service).zzg(accountName);
        zzl.d(result);
        String errorMessage = result.getString("Error");
        // The Intent is read before the status is examined so the recoverable branch can attach
        // it; getParcelable gives null when the bundle has no userRecoveryIntent entry.
        Intent intent = (Intent) result.getParcelable("userRecoveryIntent");
        // The Error string is converted into a status value, and only an exact match with SUCCESS
        // leads to a normal return; every other status throws.
        zzby status = zzby.zza(errorMessage);
        if (zzby.SUCCESS.equals(status)) {
            // Returns an autoboxed Boolean true rather than the null that AccountBundleCall
            // returns.
            return true;
        } else if (zzby.zzb(status)) {
            zzl.b.w("isUserRecoverableError status: ".concat(String.valueOf(status)));
            // Recoverable statuses keep both the message and the Intent, so the caller gets what
            // it needs to send the user to a recovery screen.
            throw new UserRecoverableAuthException(errorMessage, intent);
        } else {
            throw new GoogleAuthException(errorMessage);
        }
    }
}
