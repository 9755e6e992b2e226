/*
 * Starts a user-flow check that asks for a refresh, sending its result to WelcomeEventHandler and
 * any failure to the error handler, and registers the value execute returns in the view model's
 * disposables through addTo. Each call starts a new check.
 */
package app.welcome.callbacks

import app.model.CheckUserFlowRequest
import app.usecase.addTo
import app.welcome.callbacks.WelcomeErrorHandler as CheckUserFlowErrorHandler
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeEventHandler
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel

class PurchaseStarter(val viewModel: WelcomeViewModel) : Function0<Unit> {
    override fun invoke() {
        addTo(
            viewModel.disposables,
            viewModel.checkUserFlowUseCase.execute(
                CheckUserFlowRequest(needsRefresh = true),
                onSuccess = WelcomeEventHandler(viewModel),
                onError = CheckUserFlowErrorHandler(viewModel)
            )
        )
    }
}
