/*
 * Click listener that sends the dashboard view model a navigation to the devices screen, with no
 * arguments bundle.
 */
package ui.clicks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment

class DevicesClickListener(
    val fragment: DashboardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel().navigate(DashboardFragment.Screen.DEVICES, null)
    }
}
