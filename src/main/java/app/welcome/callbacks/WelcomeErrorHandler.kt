/*
 * Turns a user-flow failure into a welcome error state: ServiceStateException2 maps to the
 * no-network state and every other throwable to the generic one, posted via postValue.
 */
package app.welcome.callbacks

import app.vpn.ServiceStateException2
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel

class WelcomeErrorHandler(
    val viewModel: WelcomeViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.state.postValue(
            if (e is ServiceStateException2)
                WelcomeViewModel.WelcomeUiState.ErrorState.NoNetworkErrorState
            else
                WelcomeViewModel.WelcomeUiState.ErrorState.GenericErrorState
        )
    }
}
