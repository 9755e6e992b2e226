/*
 * Binder stub that reads a Bundle from transaction code 1 and hands it to handleBundle, then
 * writes no exception to the reply; any other code returns false.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleReceiverStub extends UserProfile implements BundleReceiver {
  @Override
  public final boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2) {
    if (paramInt1 != 1)
      return false; 
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle bundle = ParcelUtil.readTypedObject(paramParcel1, creator);
    ParcelUtil.checkFullyRead(paramParcel1);
    // This cast requires each instance to also be a BundleResultReceiver, or it throws
    // ClassCastException.
    BundleResultReceiver receiver = (BundleResultReceiver)this;
    receiver.handleBundle(bundle);
    paramParcel2.writeNoException();
    return true;
  }
  
  public BundleReceiverStub() {
    super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }
}
