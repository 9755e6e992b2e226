/*
 * Keeps the main fragment's back callback in step with navigation: every destination change
 * recomputes its enabled flag, so leaving home switches it on and returning there switches it off.
 */
package app.main.nav

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.main.MainFragmentNewB as MainFragment
import android.os.Bundle

class MainDestinationListener(
	val mainFragment: MainFragment
) : NavController.OnDestinationChangedListener {
	// Active on every destination except the home screen.
	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
		mainFragment.backCallback.isEnabled = destination.id != R.id.homeFragment
	}
}
