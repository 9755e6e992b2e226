/*
 * Navigation action to R.id.to_expanded. It carries the same six optional strings as
 * ShortcutDetailFragmentArgs under the same keys, so ShortcutDetailFragmentArgs.fromBundle can
 * read its arguments back.
 */
package app.ui.shortcut

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToExpanded(
    val groupId: String? = null,
    val groupSlug: String? = null,
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_expanded

    /**
     * Builds a new Bundle on each call and writes every key even when its value is null.
     */
    override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("groupId", this.groupId)
            __result.putString("groupSlug", this.groupSlug)
            __result.putString("caller", this.caller)
            __result.putString("utm_source", this.utmSource)
            __result.putString("utm_medium", this.utmMedium)
            __result.putString("utm_campaign", this.utmCampaign)
            return __result
        }

}
