/*
 * Holds one connection's group, shortcut and node identifiers, node address, port and enhancers
 * string, so it can be passed in Android Parcels and serialized by Gson under snake_case names.
 * writeToParcel writes seven strings and one long. CREATOR reads them back positionally.
 */
package app.vpn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable connection snapshot; the SerializedName annotations carry the serialized field names. Parcel
 * order must match the constructor order used by CREATOR.
 */
data class ShortcutConnectionShort(
    @field:SerializedName("group_id") val groupId: String,
    @field:SerializedName("group_slug") val groupSlug: String,
    @field:SerializedName("shortcut_id") val shortcutId: String,
    @field:SerializedName("shortcut_slug") val shortcutSlug: String,
    @field:SerializedName("node_id") val nodeId: String,
    @field:SerializedName("node_address") val nodeAddress: String,
    @field:SerializedName("node_port") val nodePort: Long,
    @field:SerializedName("enhancers") val enhancers: String
) : Parcelable {
    /**
     * No file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupId)
        out.writeString(groupSlug)
        out.writeString(shortcutId)
        out.writeString(shortcutSlug)
        out.writeString(nodeId)
        out.writeString(nodeAddress)
        // The port is the seventh field and the only non-string, so it must be read with readLong
        // at that same position.
        out.writeLong(nodePort)
        out.writeString(enhancers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutConnectionShort> = object : Parcelable.Creator<ShortcutConnectionShort> {
            override fun createFromParcel(parcel: Parcel): ShortcutConnectionShort {
                // Each readString is asserted with !!, so a parcel holding a null string throws
                // NullPointerException here rather than building an object with null fields.
                return ShortcutConnectionShort(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            // Returns an all-null array for the framework to fill.
            override fun newArray(size: Int): Array<ShortcutConnectionShort?> = arrayOfNulls(size)
        }
    }
}
