/*
 * Holds the Diia screen's one navigation argument and rebuilds it from a Bundle.
 */
package app.ui.clicks

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiiaFragmentArgs(
    val isOnboarding: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiiaFragmentArgs {
            bundle.classLoader = DiiaFragmentArgs::class.java.classLoader
            // A missing isOnboarding key gives false, the same as the constructor default.
            val value0 = if (bundle.containsKey("isOnboarding")) {
                bundle.getBoolean("isOnboarding")
            } else {
                false
            }
            return DiiaFragmentArgs(value0)
        }
    }
}
