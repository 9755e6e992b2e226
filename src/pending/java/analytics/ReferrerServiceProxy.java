/*
 * Client-side binder proxy that sends a request Bundle to the remote service and reads an install
 * referrer Bundle back.
 */
package analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ReferrerServiceProxy extends BinderProxy implements NetworkUtils {
    public ReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel data = obtainParcel();
        BundleParcels.writeBundle(data, bundle);
        // Uses transaction code 1, the same as InstallReferrerService's proxy; the reply is
        // recycled once its Bundle is read.
        Parcel reply = transactAndRead(1, data);
        Bundle bundle2 = BundleParcels.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }
}
