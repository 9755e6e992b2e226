/*
 * Chooses what follows a one-time-code step from the upgrade state. AsUpgrade posts a loading
 * screen state and starts a one-time-code login through the code subscriber, adding the
 * subscription to the view model's disposables. That login finishes with SignUpCodeResendAction or
 * fails into an ErrorHandler that receives the premium flag and the same request. LaterUpgrade and
 * NeverUpgrade both continue through startWithSelection with the request given to the constructor.
 */
package app.signup.actions

import app.model.LoginRequest
import app.model.VerifyOneTimeCodeRequest as SelectionSource
import app.model.UpgradeState
import app.usecase.addTo
import com.dorbevan.clearvpn.android.presentation.signup.ErrorHandler
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeSubmitAction(
    private val viewModel: SignUpCodeViewModel,
    private val selectionSource: SelectionSource
) : Function1<UpgradeState, Unit> {

    override fun invoke(upgradeState: UpgradeState) {
        when (upgradeState) {
            is UpgradeState.AsUpgrade -> viewModel.run {
                // The premium flag of this particular state is passed on to ErrorHandler for the
                // failure path.
                val upgradeMode = upgradeState.premium
                screenState.postValue(SignUpCodeViewModel.ScreenState.Loading)
                // The same selection source is wrapped in the login request and handed to the
                // error handler, so both refer to the one code submission.
                disposables.addTo(
                    codeSubscriber.subscribeWithDefaults(
                        LoginRequest.OneTimeCode(selectionSource),
                        onComplete = SignUpCodeResendAction(viewModel),
                        onError = ErrorHandler(viewModel, upgradeMode, selectionSource)
                    )
                )
            }
            UpgradeState.LaterUpgrade -> viewModel.startWithSelection(selectionSource)
            // A signed-in account that is no guest: signed in to the email's account as well.
            UpgradeState.NeverUpgrade -> viewModel.startWithSelection(selectionSource)
        }
    }
}
