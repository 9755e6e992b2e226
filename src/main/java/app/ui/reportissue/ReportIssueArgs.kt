/*
 * Holds the five optional string arguments of the report issue screen and converts them to and
 * from a Bundle. toBundle writes every field under its own name, nulls included, and fromBundle
 * reads each key back, using null for a missing key, so a round trip gives an equal instance.
 */
package app.ui.reportissue

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportIssueArgs(
    val groupSlug: String? = null,
    val shortcutSlug: String? = null,
    val nodeId: String? = null,
    val nodeProtocol: String? = null,
    val nodeAddress: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString accepts null, so null fields are stored as keys with null values rather than
        // left out.
        __result.putString("groupSlug", this.groupSlug)
        __result.putString("shortcutSlug", this.shortcutSlug)
        __result.putString("nodeId", this.nodeId)
        __result.putString("nodeProtocol", this.nodeProtocol)
        __result.putString("nodeAddress", this.nodeAddress)
        return __result
    }

    override fun toString(): String =
        "ReportIssueFragmentArgs(groupSlug=$groupSlug, shortcutSlug=$shortcutSlug, nodeId=$nodeId, " +
            "nodeProtocol=$nodeProtocol, nodeAddress=$nodeAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportIssueArgs {
            bundle.classLoader = ReportIssueArgs::class.java.classLoader
            val __groupSlug : String?
            if (bundle.containsKey("groupSlug")) {
                __groupSlug = bundle.getString("groupSlug")
            } else {
                __groupSlug = null
            }
            val __shortcutSlug : String?
            if (bundle.containsKey("shortcutSlug")) {
                __shortcutSlug = bundle.getString("shortcutSlug")
            } else {
                __shortcutSlug = null
            }
            val __nodeId : String?
            if (bundle.containsKey("nodeId")) {
                __nodeId = bundle.getString("nodeId")
            } else {
                __nodeId = null
            }
            val __nodeProtocol : String?
            if (bundle.containsKey("nodeProtocol")) {
                __nodeProtocol = bundle.getString("nodeProtocol")
            } else {
                __nodeProtocol = null
            }
            val __nodeAddress : String?
            if (bundle.containsKey("nodeAddress")) {
                __nodeAddress = bundle.getString("nodeAddress")
            } else {
                __nodeAddress = null
            }
            // Example: a Bundle holding only nodeId "n1" yields ReportIssueArgs(nodeId = "n1")
            // with the other four fields null.
            return ReportIssueArgs(__groupSlug, __shortcutSlug, __nodeId, __nodeProtocol,
                    __nodeAddress)
        }
    }
}
