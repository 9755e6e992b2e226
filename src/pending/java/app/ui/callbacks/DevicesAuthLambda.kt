/*
 * No-argument callback that opens the auth destination from the devices screen as a modal sign-up
 * email flow, with devices as the caller.
 */
package app.ui.callbacks

import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesFragment
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import kotlin.jvm.internal.Lambda

class DevicesAuthLambda(
    @JvmField val fragment: DevicesFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        val args = SignUpEmailFragmentArgs(isModal = true, caller = "devices")
        // The arguments go to navigate as a Bundle.
        vm.navigate(DevicesFragment.Destination.AUTH, args.toBundle())
    }
}
