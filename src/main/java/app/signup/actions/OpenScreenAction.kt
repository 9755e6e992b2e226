/*
 * Starts preparing the profile URL when the screen opens. It runs the view model's
 * prepareProfileUrlUseCase with an empty slot and an OnDevicesLoaded callback, and keeps the
 * subscription in viewModel.disposables.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.OnDevicesLoaded
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel
import app.model.Slot
import app.usecase.addTo
import app.usecase.execute

class OpenScreenAction(private val viewModel: SignUpEmailViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.disposables.addTo(
            viewModel
                .prepareProfileUrlUseCase
                .execute(Slot.Empty, OnDevicesLoaded(viewModel = viewModel))
        )
    }
}
