/*
 * Builds the gift screen's navigation arguments from a Bundle in which each of the five string
 * keys is optional. A key absent from the bundle becomes null, so a bundle holding only "product"
 * yields args with product set and the other four fields null.
 */
package app.ui.clicks2

import android.os.Bundle
import androidx.navigation.NavArgs

data class GiftProductFragmentArgs(
    @JvmField
    val product: String? = null,
    @JvmField
    val caller: String? = null,
    @JvmField
    val utmSource: String? = null,
    @JvmField
    val utmMedium: String? = null,
    @JvmField
    val utmCampaign: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftProductFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = GiftProductFragmentArgs::class.java.classLoader
            return GiftProductFragmentArgs(
                product = bundle.parsedString(PRODUCT),
                caller = bundle.parsedString(CALLER),
                utmSource = bundle.parsedString(UTM_SOURCE),
                utmMedium = bundle.parsedString(UTM_MEDIUM),
                utmCampaign = bundle.parsedString(UTM_CAMPAIGN),
            )
        }

        private fun Bundle.parsedString(key: String): String? =
            if (this.containsKey(key)) this.getString(key)
            else null

        private const val PRODUCT = "product"
        private const val CALLER = "caller"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"
    }
}
