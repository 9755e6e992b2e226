/*
 * Holds six optional string navigation arguments for the shortcut detail screen and converts them
 * to and from a Bundle. toBundle writes each field under a fixed key, and fromBundle reads the
 * same keys back, so the key strings in both methods must stay in step. The three UTM fields use
 * snake_case keys while their properties are camelCase.
 */
package app.ui.shortcut

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortcutDetailFragmentArgs(
    val groupId: String? = null,
    val groupSlug: String? = null,
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavArgs {
    /**
     * fromBundle(toBundle()) equals the original object, because null fields are still stored
     * under their keys and data class equality compares all six fields.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("groupId", this.groupId)
        __result.putString("groupSlug", this.groupSlug)
        __result.putString("caller", this.caller)
        __result.putString("utm_source", this.utmSource)
        __result.putString("utm_medium", this.utmMedium)
        __result.putString("utm_campaign", this.utmCampaign)
        return __result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortcutDetailFragmentArgs {
            // Sets the class loader before any read, since Bundle uses it when unparcelling its
            // contents.
            bundle.classLoader = ShortcutDetailFragmentArgs::class.java.classLoader
            // A missing key and a key stored with null both give null, so an empty Bundle yields
            // an object with every field null.
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
            } else {
                __groupId = null
            }
            val __groupSlug : String?
            if (bundle.containsKey("groupSlug")) {
                __groupSlug = bundle.getString("groupSlug")
            } else {
                __groupSlug = null
            }
            val __caller : String?
            if (bundle.containsKey("caller")) {
                __caller = bundle.getString("caller")
            } else {
                __caller = null
            }
            val __utmSource : String?
            if (bundle.containsKey("utm_source")) {
                __utmSource = bundle.getString("utm_source")
            } else {
                __utmSource = null
            }
            val __utmMedium : String?
            if (bundle.containsKey("utm_medium")) {
                __utmMedium = bundle.getString("utm_medium")
            } else {
                __utmMedium = null
            }
            val __utmCampaign : String?
            if (bundle.containsKey("utm_campaign")) {
                __utmCampaign = bundle.getString("utm_campaign")
            } else {
                __utmCampaign = null
            }
            return ShortcutDetailFragmentArgs(
                groupId = __groupId,
                groupSlug = __groupSlug,
                caller = __caller,
                utmSource = __utmSource,
                utmMedium = __utmMedium,
                utmCampaign = __utmCampaign,
            )
        }

    }
}
