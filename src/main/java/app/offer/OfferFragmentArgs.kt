/*
 * Converts the offer screen's five optional strings to and from a Bundle; toBundle and fromBundle
 * must use the same keys.
 */
package app.offer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the offer screen: who opened it and the campaign's UTM values, all
 * optional.
 */
data class OfferFragmentArgs(
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val offerId: String? = null,
) : NavArgs {

    /**
     * Null fields are still written, so a round trip gives back null.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("caller", caller)
        putString("utm_source", utmSource)
        putString("utm_medium", utmMedium)
        putString("utm_campaign", utmCampaign)
        putString("offerId", offerId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // Sets the class loader before any read, which matters only for parcelables; strings
            // read the same either way.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            // The arguments are positional, in constructor order, and a missing key gives null,
            // the same as the default.
            return OfferFragmentArgs(
                bundle.getString("caller"),
                bundle.getString("utm_source"),
                bundle.getString("utm_medium"),
                bundle.getString("utm_campaign"),
                bundle.getString("offerId"),
            )
        }
    }
}
