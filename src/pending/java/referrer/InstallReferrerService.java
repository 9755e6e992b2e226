/*
 * Binder interface for asking a remote service for an install referrer Bundle. Proxy2 is the
 * client side: it marshals the request Bundle with the interface token, runs transaction 1
 * synchronously and unmarshals the reply, recycling both parcels.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import g5.BinderBase;
import g5.ProxyBase;
import g5.ProxyUtils;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BinderBase implements InstallReferrerService {

        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class Proxy2 extends ProxyBase implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The remote side checks this token before it reads the arguments, so the token
                // must match its descriptor exactly.
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // only read, the value is not used
                int ignored = ProxyUtils.value;
                // A 1 before the Bundle marks it as present, so bundle must not be null here.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                }
                catch(RuntimeException e) {
                    reply.recycle();
                    throw e;
                }
                finally {
                    data.recycle();
                }

                // A leading 0 in the reply means the service returned no Bundle.
                Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
                reply.recycle();
                return result;
            }

            public Proxy2(IBinder binder) {
                super(binder);
            }
        }

    }
}
