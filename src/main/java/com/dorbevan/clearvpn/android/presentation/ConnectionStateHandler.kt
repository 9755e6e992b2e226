/*
 * Maps an upgrade state to the deep-link screen's next step: it either posts an error state with
 * its action and dismiss callbacks to the view model's live data, or, for a later upgrade, passes
 * the sign-in request straight to the view model.
 */
package com.dorbevan.clearvpn.android.presentation

import app.glue.NoOpLambda as DismissLambda
import app.glue.AuthTokenReceivedAction as LoggedToAnotherLambda
import app.glue.NoOpLambda as NeverUpgradeDismissLambda
import app.glue.AuthTokenReceivedCallback as NeverUpgradeLambda
import app.glue.PremiumGuestLambda
import app.model.AutoSignInRequest
import app.model.UpgradeState

class ConnectionStateHandler(
    private val viewModel: DeepLinkViewModel,
    private val settings: AutoSignInRequest
) : (UpgradeState) -> Unit {
    override fun invoke(upgradeState: UpgradeState) {
        when (upgradeState) {
            is UpgradeState.AsUpgrade -> {
                // A premium account gets the premium-guest error with a single callback, while a
                // non-premium one gets the logged-to-another error, whose confirm action carries
                // the sign-in request.
                if (upgradeState.premium) {
                    // postValue can be called off the main thread, and observers receive the value
                    // later on the main thread.
                    viewModel.stateLiveData.postValue(
                        DeepLinkViewModel.ViewState.ErrorState.PremiumGuestExistsError(
                            PremiumGuestLambda(viewModel)
                        )
                    )
                } else {
                    viewModel.stateLiveData.postValue(
                        DeepLinkViewModel.ViewState.ErrorState.LoggedToAnotherError(
                            LoggedToAnotherLambda(viewModel, settings),
                            DismissLambda
                        )
                    )
                }
            }
            UpgradeState.LaterUpgrade -> viewModel.onAuthTokenReceived(settings)
            // NeverUpgrade shows the same error type as a non-premium AsUpgrade but with a
            // different confirm callback; both dismiss callbacks are the same NoOpLambda imported
            // under two names.
            UpgradeState.NeverUpgrade -> viewModel.stateLiveData.postValue(
                DeepLinkViewModel.ViewState.ErrorState.LoggedToAnotherError(
                    NeverUpgradeLambda(viewModel, settings),
                    NeverUpgradeDismissLambda
                )
            )
        }
    }
}
