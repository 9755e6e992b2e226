/*
 * Click listener that routes by kind: kind 0 passes the click and its view to
 * DeviceDisclaimerUseAppItemModel.onClick, and any other kind fires the sign-up email view model's
 * primary action with the fragment.
 */
package app.ui.callbacks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.devices.DeviceDisclaimerUseAppItemModel
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class DeviceDisclaimerClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // One listener class serves two screens, chosen by kind.
        when (kind) {
            0 -> DeviceDisclaimerUseAppItemModel.onClick(target as DeviceDisclaimerUseAppItemModel, view)
            else -> {
                // For any nonzero kind the target must be a SignUpEmailFragment, or this cast
                // throws at click time.
                val fragment = target as SignUpEmailFragment
                fragment.viewModel.onPrimaryClick(fragment)
            }
        }
    }
}
