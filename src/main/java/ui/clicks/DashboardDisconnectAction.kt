/*
 * Function object that tells the dashboard's view model to disconnect the shortcut each time it is
 * invoked.
 */
package ui.clicks

import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment

class DashboardDisconnectAction(
    val fragment: DashboardFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel().disconnectShortcut()
    }
}
