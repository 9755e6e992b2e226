/*
 * Carries an optional product, caller and UTM strings for R.id.action_global_product. It packs
 * them into a Bundle under fixed string keys when navigation asks for arguments.
 */
package app.navactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ActionGlobalProduct(
    public val product: String? = null,
    public val caller: String? = null,
    public val utmSource: String? = null,
    public val utmMedium: String? = null,
    public val utmCampaign: String? = null,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_product

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Null values are stored too, so each key is always present in the returned Bundle.
            result.putString("product", this.product)
            result.putString("caller", this.caller)
            result.putString("utm_source", this.utmSource)
            result.putString("utm_medium", this.utmMedium)
            result.putString("utm_campaign", this.utmCampaign)
            return result
        }
}
