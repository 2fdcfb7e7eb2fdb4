/*
 * Contract shared by the auth call classes: execute takes a service binder and either returns a
 * result or throws.
 */
package app.auth;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

/**
 * A remote call.
 */
public interface RemoteCall {
    Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException;
}
