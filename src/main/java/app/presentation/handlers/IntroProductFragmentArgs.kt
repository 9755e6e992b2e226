/*
 * Holds the optional string arguments of the intro product screen and rebuilds them from a
 * navigation Bundle; every field defaults to null.
 */
package app.presentation.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class IntroProductFragmentArgs(
    val product: String? = null,
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroProductFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = IntroProductFragmentArgs::class.java.classLoader
            var product: String?
            if (bundle.containsKey("product")) {
                product = bundle.getString("product")
            } else {
                product = null
            }
            var caller: String?
            if (bundle.containsKey("caller")) {
                caller = bundle.getString("caller")
            } else {
                caller = null
            }
            var utmSource: String?
            if (bundle.containsKey("utm_source")) {
                utmSource = bundle.getString("utm_source")
            } else {
                utmSource = null
            }
            var utmMedium: String?
            if (bundle.containsKey("utm_medium")) {
                utmMedium = bundle.getString("utm_medium")
            } else {
                utmMedium = null
            }
            var utmCampaign: String?
            if (bundle.containsKey("utm_campaign")) {
                utmCampaign = bundle.getString("utm_campaign")
            } else {
                utmCampaign = null
            }
            // Values are passed in declaration order; a Bundle holding only product yields an
            // instance whose other four fields are null.
            return IntroProductFragmentArgs(product, caller, utmSource, utmMedium, utmCampaign)
        }
    }
}
