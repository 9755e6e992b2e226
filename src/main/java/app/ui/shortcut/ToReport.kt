/*
 * Navigation action to R.id.to_report. It passes group and shortcut slugs along with a node's id,
 * protocol and address, all optional strings that default to null.
 */
package app.ui.shortcut

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToReport(
    val groupSlug: String? = null,
    val shortcutSlug: String? = null,
    val nodeId: String? = null,
    val nodeProtocol: String? = null,
    val nodeAddress: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_report

    /**
     * Keys match the property names exactly, and each call returns a new Bundle with all five keys
     * present even when their values are null.
     */
    override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("groupSlug", this.groupSlug)
            __result.putString("shortcutSlug", this.shortcutSlug)
            __result.putString("nodeId", this.nodeId)
            __result.putString("nodeProtocol", this.nodeProtocol)
            __result.putString("nodeAddress", this.nodeAddress)
            return __result
        }

}
