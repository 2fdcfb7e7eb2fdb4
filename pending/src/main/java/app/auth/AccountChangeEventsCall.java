/*
 * Wraps one AccountChangeEventsRequest as a RemoteCall: execute sends it over the given binder and
 * returns the event list taken from the response object.
 */
package app.auth;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.auth.zze;

import java.io.IOException;

/**
 * Fetches the account change events for a request from the auth service.
 */
public final class AccountChangeEventsCall implements RemoteCall {
    public final AccountChangeEventsRequest request;

    public AccountChangeEventsCall(AccountChangeEventsRequest request) {
        this.request = request;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        AccountChangeEventsResponse result = zze.zzb(service).zzh(request);
        zzl.d(result);
        // The list comes back typed as Object to fit the RemoteCall signature, so whoever runs
        // this call must cast it back to a list.
        return result.getEvents();
    }
}
