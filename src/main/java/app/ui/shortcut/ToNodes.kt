/*
 * Navigation action to R.id.to_nodes. It carries a required shortcutId, optional group, shortcut,
 * caller and UTM strings, and an isV3 flag, all written into a fresh Bundle on each getArguments
 * call.
 */
package app.ui.shortcut

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToNodes(
    val shortcutId: String,
    val groupId: String?,
    val groupSlug: String?,
    val shortcutSlug: String?,
    val shortcutTitle: String?,
    val caller: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val isV3: Boolean,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_nodes

    override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("groupId", this.groupId)
            __result.putString("groupSlug", this.groupSlug)
            __result.putString("shortcutId", this.shortcutId)
            __result.putString("shortcutSlug", this.shortcutSlug)
            __result.putString("shortcutTitle", this.shortcutTitle)
            __result.putString("caller", this.caller)
            __result.putString("utm_source", this.utmSource)
            __result.putString("utm_medium", this.utmMedium)
            __result.putString("utm_campaign", this.utmCampaign)
            // The UTM keys above use snake_case, while every other key matches its property name.
            __result.putBoolean("isV3", this.isV3)
            return __result
        }

}
