/*
 * Immutable parcelable record of two timestamps, an enabled flag, a name, origin and value, an
 * extras Bundle and a package name. writeToParcel writes every field under its own number inside
 * one header, and CREATOR builds instances back from a parcel.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParams extends h6.ParcelableBase {

    /**
     * Android looks up this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();

    public final long firstTimestamp;

    public final long secondTimestamp;

    public final boolean enabled;

    public final String name;

    public final String origin;

    public final String value;

    public final Bundle extras;

    public final String packageName;

    public EventParams(long firstTimestamp, long secondTimestamp, boolean enabled, String name, String origin, String value, Bundle extras, String packageName) {
        super();
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.extras = extras;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishHeader after the last field, so new
        // fields go between these two calls.
        int headerPosition = h6.ParcelHelper.beginHeader(dest, 20293);
        // Fields are numbered 1 to 8 in declaration order.
        h6.ParcelHelper.writeLong(dest, 1, this.firstTimestamp);
        h6.ParcelHelper.writeLong(dest, 2, this.secondTimestamp);
        h6.ParcelHelper.writeBoolean(dest, 3, this.enabled);
        h6.ParcelHelper.writeString(dest, 4, this.name);
        h6.ParcelHelper.writeString(dest, 5, this.origin);
        h6.ParcelHelper.writeString(dest, 6, this.value);
        h6.ParcelHelper.writeBundle(dest, 7, this.extras);
        h6.ParcelHelper.writeString(dest, 8, this.packageName);
        h6.ParcelHelper.finishHeader(dest, headerPosition);
    }
}
