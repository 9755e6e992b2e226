/*
 * Click listener that routes by kind: kind 0 passes the click and its view to
 * DeviceItemModel.onClick, and any other kind fires the sign-up email view model's secondary
 * action.
 */
package app.ui.callbacks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.devices.DeviceItemModel
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class DeviceItemClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // One listener class serves two screens, chosen by kind.
        when (kind) {
            0 -> DeviceItemModel.onClick(target as DeviceItemModel, view)
            else -> {
                // For any nonzero kind the target must be a SignUpEmailFragment, or this cast
                // throws when clicked.
                val fragment = target as SignUpEmailFragment
                fragment.viewModel.onSecondaryClick()
            }
        }
    }
}
