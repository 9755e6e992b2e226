/*
 * Carries three optional UTM strings for the home screen and rebuilds them from a navigation
 * Bundle. Each of utm_source, utm_medium and utm_campaign is read only when its key is present,
 * and a missing key gives null, matching the constructor defaults.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Set before the reads so the Bundle unparcels with this class's loader.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val utmSource: String?
            if (bundle.containsKey("utm_source")) {
                utmSource = bundle.getString("utm_source")
            } else {
                utmSource = null
            }
            val utmMedium: String?
            if (bundle.containsKey("utm_medium")) {
                utmMedium = bundle.getString("utm_medium")
            } else {
                utmMedium = null
            }
            val utmCampaign: String?
            if (bundle.containsKey("utm_campaign")) {
                utmCampaign = bundle.getString("utm_campaign")
            } else {
                utmCampaign = null
            }
            return HomeFragmentArgs(utmSource, utmMedium, utmCampaign)
        }
    }
}
