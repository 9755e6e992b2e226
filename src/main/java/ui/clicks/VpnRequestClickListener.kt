/*
 * On each click, wraps the clicked view and the dashboard fragment in a VpnRequestCallback and
 * emits it on the view model's actionSubject, for subscribers of that subject to handle.
 */
package ui.clicks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment

class VpnRequestClickListener(
    val fragment: DashboardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel()
        val callback = DashboardFragment.VpnRequestCallback(view, fragment)
        viewModel.actionSubject.onNext(callback)
    }
}
