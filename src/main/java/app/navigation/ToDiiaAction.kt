/*
 * Navigation direction for the R.id.to_diia action, passing an isOnboarding flag in its argument
 * Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToDiiaAction(val isOnboarding: Boolean) : NavDirections {
    /**
     * The no-argument form sends isOnboarding as false.
     */
    constructor() : this(false)

    override fun getActionId(): Int = R.id.to_diia
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving destination must read this same "isOnboarding" key.
            result.putBoolean("isOnboarding", this.isOnboarding)
            return result
        }

    // String form uses the navigation action's name
    override fun toString(): String = "ToDiia(isOnboarding=$isOnboarding)"
}
