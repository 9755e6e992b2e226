/*
 * A binder interface with one callback that receives a Bundle.
 */
package analytics;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleReceiver extends IInterface {
  void handleBundle(Bundle paramBundle);
}
