/*
 * Carries optional caller and UTM campaign strings plus an onboarding flag to a navigation
 * destination, converting them to and from a Bundle. toBundle writes each property under a fixed
 * key, and fromBundle reads the same keys back, so the key strings in both methods must stay
 * identical. A key missing from the Bundle falls back to null for strings and false for the flag,
 * matching the constructor defaults.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductsNewFragmentArgs(
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val isOnboarding: Boolean = false
) : NavArgs {
    /**
     * Null strings are still stored under their keys, so fromBundle finds the key and reads null
     * back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("caller", this.caller)
        result.putString("utm_source", this.utmSource)
        result.putString("utm_medium", this.utmMedium)
        result.putString("utm_campaign", this.utmCampaign)
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsNewFragmentArgs
            {
                // Set before any read so the Bundle unparcels its contents with this class's
                // loader.
                bundle.setClassLoader(ProductsNewFragmentArgs::class.java.classLoader)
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
                val __isOnboarding : Boolean
                if (bundle.containsKey("isOnboarding")) {
                    __isOnboarding = bundle.getBoolean("isOnboarding")
                } else {
                    // For example, a Bundle holding only "caller" yields isOnboarding = false.
                    __isOnboarding = false
                }
                return ProductsNewFragmentArgs(__caller, __utmSource, __utmMedium,
                    __utmCampaign,
                        __isOnboarding
                        )
            }
    }
}
