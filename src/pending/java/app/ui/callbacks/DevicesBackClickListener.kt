/*
 * Back-button listener that asks the devices view model to navigate to its BACK destination with
 * no arguments bundle.
 */
package app.ui.callbacks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesFragment

class DevicesBackClickListener(
    @JvmField val fragment: DevicesFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.navigate(DevicesFragment.Destination.BACK, null)
    }
}
