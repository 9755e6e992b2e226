/*
 * No-argument action for the devices screen that logs a Confirm analytics event, posts Idle, then
 * starts profile URL preparation for the Full slot. Success goes to ShareDownloadHandler and
 * failure goes to DevicesFailureLambda, which posts an error event.
 */
package app.ui.callbacks

import app.analytics.AppEvent
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesFragment
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesViewModel
import com.dorbevan.clearvpn.android.presentation.settings.devices.ShareDownloadHandler
import kotlin.jvm.internal.Lambda
import app.model.Slot
import app.usecase.DisposableUtils

class LoadDevicesLambda(
    @JvmField val fragment: DevicesFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.analyticsPipe.track(AppEvent.Confirm)
        vm.events.postValue(DevicesViewModel.UiEvent.Idle)
        // The returned subscription joins the view model's disposables, so its lifetime is tied to
        // that collection.
        DisposableUtils.addTo(
            vm.disposables,
            vm.prepareProfileUrlUseCase.execute(
                Slot.Full,
                ShareDownloadHandler(vm),
                DevicesFailureLambda(vm),
            )
        )
    }
}
