/*
 * Maps a failure from the remove-device request to an error event: ServiceStateException becomes
 * NoNetworkError, and any other throwable becomes GenericError.
 */
package app.ui.callbacks

import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesViewModel
import kotlin.jvm.internal.Lambda
import app.vpn.ServiceStateException

class DevicesFailureHandler(
    @JvmField val viewModel: DevicesViewModel,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val event = when (e) {
            is ServiceStateException -> DevicesViewModel.UiEvent.ErrorEvent.NoNetworkError
            else -> DevicesViewModel.UiEvent.ErrorEvent.GenericError
        }
        // Each throwable yields exactly one posted event and nothing is rethrown.
        viewModel.events.postValue(event)
    }
}
