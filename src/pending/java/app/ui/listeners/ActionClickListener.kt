/*
 * Handles a click in one of two ways, chosen by kind. Kind 1 calls a stored no-argument function,
 * and any other kind treats target as a SupportFragment and calls routeToOwnAppOrStore.
 */
package app.ui.listeners

import android.view.View
import app.support.routeToOwnAppOrStore
import com.dorbevan.clearvpn.android.presentation.settings.support.DeviceEntity
import com.dorbevan.clearvpn.android.presentation.settings.support.RateWebCallback
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment

class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val manage = target as () -> Unit
                manage()
            }
            else -> {
                // requireContext throws if the fragment is not attached, so a click after detach
                // fails here.
                val fragment = target as SupportFragment
                val viewModel = fragment.viewModel
                // DeviceEntity and RateWebCallback are both built from the same view model the
                // fragment holds.
                routeToOwnAppOrStore(
                    fragment.requireContext(),
                    DeviceEntity(viewModel),
                    RateWebCallback(viewModel)
                )
            }
        }
    }
}
