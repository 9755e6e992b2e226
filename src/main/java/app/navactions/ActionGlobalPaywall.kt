/*
 * Builds the paywall navigation action's arguments from four optional strings and an onboarding
 * flag.
 */
package app.navactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ActionGlobalPaywall(
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val isOnboarding: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_paywall

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("caller", this.caller)
            result.putString("utm_source", this.utmSource)
            result.putString("utm_medium", this.utmMedium)
            result.putString("utm_campaign", this.utmCampaign)
            // The flag goes in as a primitive boolean, so an unspecified value arrives as false
            // rather than null.
            result.putBoolean("isOnboarding", this.isOnboarding)
            return result
        }
}
