/*
 * Declares a Binder interface with one call, getInstallReferrer, plus a client-side Proxy that
 * marshals it over an IBinder. The proxy writes the interface token, a presence flag and the
 * request Bundle, then transacts with code 1. It rethrows any remote exception and reads back an
 * optional Bundle.
 */
package store.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BaseStub;
import binder.ParcelCodec;

public interface InstallReferrerService extends IInterface {

    public abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int FLAGS;

        public static final class Proxy extends binder.BaseProxy implements InstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override // store.referrer.InstallReferrerService
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int codecVersion = ParcelCodec.version;
                // A 1 flag precedes the Bundle, mirroring the 0/1 presence flag read back from the
                // reply below.
                parcelObtain.writeInt(1);
                bundle.writeToParcel(parcelObtain, 0);
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    this.remote.transact(1, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                } catch (RuntimeException | RemoteException e) {
                    parcelObtain2.recycle();
                    throw e;
                } finally {
                    parcelObtain.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A 0 flag in the reply yields null instead of a Bundle.
                Bundle result = parcelObtain2.readInt() == 0 ? null : creator.createFromParcel(parcelObtain2);
                parcelObtain2.recycle();
                return result;
            }
        }

        static {
            FLAGS = 0;
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
