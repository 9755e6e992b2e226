/*
 * Wraps NavController.navigate so that an action the current screen lacks is ignored.
 */
package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigation by action id that is skipped when the current destination does not offer the action
 * (the command came twice, or after the screen was left).
 */
object NavigationActions {

    fun navigate(@IdRes actionId: Int, navController: NavController, args: Bundle? = null) {
        // A null current destination, or one without this action, returns here instead of letting
        // navigate throw IllegalArgumentException.
        if (navController.currentDestination?.getAction(actionId) == null) return
        navController.navigate(actionId, args)
    }
}
