/*
 * Starts prepareProfileUrlUseCase with Slot.Loading and a DevicesHandler bound to the view model.
 * It then hands the value that call returns to addTo with the view model's disposables.
 */
package app.glue

import app.model.Slot
import app.usecase.addTo
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel
import com.dorbevan.clearvpn.android.presentation.DevicesHandler

class ObserveStateAction(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.disposables.addTo(
            viewModel.prepareProfileUrlUseCase.execute(
                Slot.Loading,
                DevicesHandler(viewModel)
            )
        )
    }
}
