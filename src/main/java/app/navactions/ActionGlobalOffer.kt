/*
 * Builds the arguments for the global offer navigation action from an optional caller and the
 * three UTM strings.
 */
package app.navactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ActionGlobalOffer(
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_offer

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The key names must match what the offer destination reads, because the Bundle is
            // looked up by string.
            result.putString("caller", this.caller)
            result.putString("utm_source", this.utmSource)
            result.putString("utm_medium", this.utmMedium)
            result.putString("utm_campaign", this.utmCampaign)
            return result
        }
}
