/*
 * Navigation action to R.id.to_paywall. It carries optional caller and UTM strings plus an
 * isOnboarding flag that defaults to false.
 */
package app.ui.shortcut

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToPaywall(
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val isOnboarding: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_paywall

    /**
     * Each call returns a new Bundle with all five keys present. Null strings are stored as null,
     * and the UTM keys use snake_case.
     */
    override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("caller", this.caller)
            __result.putString("utm_source", this.utmSource)
            __result.putString("utm_medium", this.utmMedium)
            __result.putString("utm_campaign", this.utmCampaign)
            __result.putBoolean("isOnboarding", this.isOnboarding)
            return __result
        }

}
