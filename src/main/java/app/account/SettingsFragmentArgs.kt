/*
 * Holds the settings screen's three optional UTM navigation arguments and rebuilds them from a
 * Bundle.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // Set before reading so that classes unpacked from the bundle resolve through this
            // class's loader.
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            // An absent key gives null, the same as a key stored with null.
            return SettingsFragmentArgs(
                utmSource = if (bundle.containsKey("utm_source")) bundle.getString("utm_source") else null,
                utmMedium = if (bundle.containsKey("utm_medium")) bundle.getString("utm_medium") else null,
                utmCampaign = if (bundle.containsKey("utm_campaign")) bundle.getString("utm_campaign") else null,
            )
        }
    }
}
