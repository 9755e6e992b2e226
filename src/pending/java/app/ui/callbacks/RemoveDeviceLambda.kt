/*
 * Callback taking a device id that logs a Rotated analytics event, posts Idle, then subscribes the
 * remove-device use case with a request for that id. Results go to ActionClickHandler and failures
 * go to DevicesFailureHandler.
 */
package app.ui.callbacks

import app.analytics.AppEvent
import com.dorbevan.clearvpn.android.presentation.settings.devices.ActionClickHandler
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesFragment
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesViewModel
import kotlin.jvm.internal.Lambda
import app.model.RemoveDeviceRequest
import app.usecase.DisposableUtils

class RemoveDeviceLambda(
    @JvmField val fragment: DevicesFragment,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(deviceId: String) {
        val vm = fragment.viewModel
        vm.analyticsPipe.track(AppEvent.Rotated)
        vm.events.postValue(DevicesViewModel.UiEvent.Idle)
        // The subscription is kept in the view model's disposables, tying its lifetime to that
        // collection.
        DisposableUtils.addTo(
            vm.disposables,
            vm.removeDeviceUseCase.subscribeWithDefaults(
                RemoveDeviceRequest(deviceId),
                ActionClickHandler(vm),
                DevicesFailureHandler(vm),
            )
        )
    }
}
