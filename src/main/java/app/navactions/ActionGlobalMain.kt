/*
 * Packs three optional UTM strings into the arguments of the global main navigation action.
 */
package app.navactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ActionGlobalMain(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_main

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Bundle keys are snake_case while the properties are camelCase, so the destination
            // must read these exact key strings.
            result.putString("utm_source", this.utmSource)
            result.putString("utm_medium", this.utmMedium)
            result.putString("utm_campaign", this.utmCampaign)
            return result
        }
}
