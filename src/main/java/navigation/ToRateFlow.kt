/*
 * NavDirections for the rating route, carrying three optional UTM strings as arguments.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

/** Directions from the main screen to the rating sheet, with the campaign's UTM values. */
data class ToRateFlow(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
) : NavDirections {

    override fun getActionId(): Int = R.id.to_rate

    /**
     * Builds a new Bundle on each call; a null value is still put under its key, so the receiver
     * finds the key present with null.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("utm_source", utmSource)
        putString("utm_medium", utmMedium)
        putString("utm_campaign", utmCampaign)
    }
}
