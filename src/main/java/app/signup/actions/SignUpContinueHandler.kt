/*
 * Chooses how to continue an OAuth sign-up once the user's upgrade choice is known. In both
 * handled cases, Apple and Setapp are sent to web sign-in. Other providers either subscribe to the
 * OAuth sign-in use case directly, for an upgrade now, or are handed to signInWithOauth, for an
 * upgrade later.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.OnSignInErrorHandler as OauthSignInPremiumCallback
import app.signup.actions.EmailSignUpNextAction as OauthSignInCallback
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel
import app.model.OauthProviderType
import app.model.OauthSignRequest
import app.model.SecurityResult
import app.model.UpgradeState
import app.model.toOauthProvider
import app.usecase.addTo

class SignUpContinueHandler(
    private val state: OauthSignRequest,
    private val viewModel: SignUpEmailViewModel,
) : (UpgradeState) -> Unit {

    override fun invoke(upgradeState: UpgradeState) {
        // Only AsUpgrade and LaterUpgrade are handled, so any other UpgradeState does nothing.
        // Apple uses the Upgrade result on the upgrade path, while Setapp uses Auth on both paths.
        when {
            upgradeState is UpgradeState.AsUpgrade -> when (state.providedType) {
                OauthProviderType.Apple ->
                    viewModel.signInWithWeb(SecurityResult.Upgrade, state.providedType.toOauthProvider())

                OauthProviderType.Setapp ->
                    viewModel.signInWithWeb(SecurityResult.Auth, state.providedType.toOauthProvider())

                else -> {
                    val premium = upgradeState.premium
                    // The loading state is posted before the subscription starts, so the screen
                    // shows progress while sign-in runs. The premium value goes only to the
                    // second, import-aliased callback, together with the request.
                    viewModel.screenState.postValue(SignUpEmailViewModel.ScreenState.LoadingState)
                    viewModel.disposables.addTo(
                        viewModel.oauthSignInUseCase.subscribeWithDefaults(
                            state,
                            OauthSignInCallback(viewModel),
                            OauthSignInPremiumCallback(premium, viewModel, state),
                        )
                    )
                }
            }

            upgradeState == UpgradeState.LaterUpgrade -> when (state.providedType) {
                OauthProviderType.Apple, OauthProviderType.Setapp ->
                    viewModel.signInWithWeb(SecurityResult.Auth, state.providedType.toOauthProvider())

                else ->
                    viewModel.signInWithOauth(state)
            }
        }
    }
}
