/*
 * Holds the optional string arguments for the expanded shortcut screen and rebuilds them from a
 * Bundle in fromBundle. Each field is read only when its key is present, so a missing key leaves
 * that field null. The default values match that result, so an empty bundle yields the same object
 * as the no-argument constructor.
 */
package app.shortcut.expanded

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortcutExpandedFragmentArgs(
    val groupId: String? = null,
    val groupSlug: String? = null,
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortcutExpandedFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ShortcutExpandedFragmentArgs::class.java.classLoader
            return ShortcutExpandedFragmentArgs(
                groupId = when {
                    bundle.containsKey("groupId") -> bundle.getString("groupId")
                    else -> null
                },
                groupSlug = when {
                    bundle.containsKey("groupSlug") -> bundle.getString("groupSlug")
                    else -> null
                },
                caller = when {
                    bundle.containsKey("caller") -> bundle.getString("caller")
                    else -> null
                },
                utmSource = when {
                    // The three campaign fields use the snake_case keys utm_source, utm_medium and
                    // utm_campaign, unlike the camelCase keys above, so whoever builds the bundle
                    // must use those exact keys.
                    bundle.containsKey("utm_source") -> bundle.getString("utm_source")
                    else -> null
                },
                utmMedium = when {
                    bundle.containsKey("utm_medium") -> bundle.getString("utm_medium")
                    else -> null
                },
                utmCampaign = when {
                    bundle.containsKey("utm_campaign") -> bundle.getString("utm_campaign")
                    else -> null
                },
            )
        }
    }
}
