/*
 * Runs one auth-service request built from an account name and an options bundle, and turns the
 * reply bundle into either a null return or a thrown GoogleAuthException, following the RemoteCall
 * contract.
 */
package app.auth;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.auth.zze;

import java.io.IOException;

/**
 * Sends an account name and options to the auth service; fails with the service's error unless it reports success.
 */
public final class AccountBundleCall implements RemoteCall {
    public final String accountName;
    public final Bundle options;

    public AccountBundleCall(String accountName, Bundle options) {
        this.accountName = accountName;
        this.options = options;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        Bundle result = zze.zzb(service).zzd(accountName, options);
        zzl.d(result);
        // The Error text is read before the check so the exception can carry it; it may be null
        // when the bundle has no Error entry.
        String errorMessage = result.getString("Error");
        // A reply without a booleanResult entry counts as failure, because Bundle.getBoolean
        // returns false for a missing key.
        if (result.getBoolean("booleanResult")) {
            return null;
        } else {
            throw new GoogleAuthException(errorMessage);
        }
    }
}
