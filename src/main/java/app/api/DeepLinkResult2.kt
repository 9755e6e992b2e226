package app.api

import android.os.Parcelable
import androidx.annotation.IdRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Immutable model containing the result of deeplink resolution.
 *
 * This structure encapsulates metadata parsed from the input deeplink,
 * including extracted parameters and routing information.
 */
@Parcelize
data class DeepLinkResult2(

    /** Original deeplink string provided for resolution. */
    @SerializedName("deep_link")
    val deepLink: String,

    /**
     * Type of deeplink kind (the code of a [DeepLinkKind]).
     * This determines how the deeplink should be handled.
     */
    @SerializedName("deep_link_kind")
    val deepLinkKind: Int,

    /**
     * View destination ID in the app graph (resolved from navigation).
     */
    @IdRes
    @SerializedName("destination_id")
    val destinationId: Int,

    /**
     * Additional parameters extracted from the deeplink (path segments, query params).
     */
    @SerializedName("args")
    val args: HashMap<String, String>
) : Parcelable {

    /**
     * Logs label this type DeepLinkResult, without the 2, and print every arg value in full.
     */
    override fun toString(): String =
        "DeepLinkResult(deeplink=$deepLink, deepLinkKind=$deepLinkKind, destinationId=$destinationId, args=$args)"
}
