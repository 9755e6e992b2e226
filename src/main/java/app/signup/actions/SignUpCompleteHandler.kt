package app.signup.actions

import app.analytics.AppEvent
import app.glue.track
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel
import app.model.OauthProviderType
import app.model.OauthSignRequest

class SignUpCompleteHandler(
    private val viewModel: SignUpEmailViewModel,
    private val state: OauthSignRequest,
) : () -> Unit {
    /**
     * Only Facebook and Google send an analytics event; other providers skip straight to
     * navigation.
     */
    override fun invoke() {
        // Events fall back to "onboarding" when no caller was given
        when (state.providedType) {
            OauthProviderType.Facebook ->
                viewModel.analytics.track(AppEvent.BannerShown(viewModel.caller ?: "onboarding"))

            OauthProviderType.Google ->
                viewModel.analytics.track(AppEvent.BannerClicked(viewModel.caller ?: "onboarding"))

            // Apple and Setapp sign in on the web; their results arrive as deep links.
            else -> Unit
        }
        // A modal screen closes itself; otherwise the main user flow starts.
        if (viewModel.isModal) {
            viewModel.onCloseClicked()
        } else {
            viewModel.startUserFlow()
        }
    }
}
