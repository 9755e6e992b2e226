/*
 * Carries an optional product, caller and three UTM strings for the navigation action
 * R.id.action_global_intro_product. It turns them into the Bundle that the navigation component
 * passes to the destination.
 */
package app.navactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ActionGlobalIntroProduct(
    public val product: String? = null,
    public val caller: String? = null,
    public val utmSource: String? = null,
    public val utmMedium: String? = null,
    public val utmCampaign: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_intro_product

    override fun getArguments(): Bundle {
            // Every key is written even when its value is null, so the destination finds each key
            // present and reads it as null.
            val result = Bundle()
            result.putString("product", this.product)
            result.putString("caller", this.caller)
            result.putString("utm_source", this.utmSource)
            result.putString("utm_medium", this.utmMedium)
            result.putString("utm_campaign", this.utmCampaign)
            return result
        }
}
