/*
 * Starts the view model's load use case in the Loading slot, with a handler that navigates to
 * devices. The returned subscription is added to the view model's disposables.
 */
package app.signup.actions

import app.model.Slot
import app.usecase.addTo
import com.dorbevan.clearvpn.android.presentation.signup.NavigateToDevicesHandler
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeLoadAction(private val viewModel: SignUpCodeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.run {
            disposables.addTo(loadUseCase.execute(Slot.Loading, NavigateToDevicesHandler(viewModel)))
        }
    }
}
