/*
 * Handles a received one-time code by upgrade state: NeverUpgrade shows an already-logged-in
 * error; otherwise the code is submitted if the sign-up code screen is current, and a not-verified
 * error is posted if it is not.
 */
package com.dorbevan.clearvpn.android.presentation

import app.glue.AuthNavigationLambda
import app.glue.NoOpLambda as ErrorDismissLambda
import app.glue.NoOpLambda
import app.model.UpgradeState
import com.dorbevan.clearvpn.android.R

class OtpCodeHandler(
    private val viewModel: DeepLinkViewModel,
    private val otp: String
) : (UpgradeState) -> Unit {
    override fun invoke(upgradeState: UpgradeState) {
        if (upgradeState == UpgradeState.NeverUpgrade) {
            viewModel.stateLiveData.postValue(
                DeepLinkViewModel.ViewState.ErrorState.AlreadyLoggedInError(
                    NoOpLambda
                )
            )
        } else {
            // retryAction supplies the nav controller; if the action is null or returns null, the
            // handler returns without posting anything.
            val navController = viewModel.retryAction?.invoke() ?: return
            when (navController.currentDestination?.id) {
                // The code is submitted only when the current destination is the sign-up code
                // screen, and a null destination falls through to the error branch.
                R.id.signUpCodeFragment -> {
                    viewModel.otcReceivedNotifyUseCase.accountService.submitOtc(otp)
                }
                else -> viewModel.stateLiveData.postValue(
                    DeepLinkViewModel.ViewState.ErrorState.NotVerifiedError(
                        AuthNavigationLambda(viewModel, upgradeState),
                        ErrorDismissLambda
                    )
                )
            }
        }
    }
}
