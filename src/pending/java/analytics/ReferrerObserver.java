/*
 * Content observer with no Handler that calls ReferrerUpdater.update on every reported change.
 */
package analytics;

import android.database.ContentObserver;

public final class ReferrerObserver extends ContentObserver {

    public ReferrerObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ReferrerUpdater.update();
    }
}
