/*
 * Records a link-opened analytics event for the caller, defaulting to "onboarding", then closes
 * the screen when modal or starts the user flow. SignUpCodeSubmitAction uses it as the completion
 * callback of a one-time-code login.
 */
package app.signup.actions

import app.analytics.AppEvent
import app.glue.track
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeResendAction(private val viewModel: SignUpCodeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.analyticsPipe.track(AppEvent.LinkOpened(viewModel.caller ?: "onboarding"))
        if (viewModel.isModal) viewModel.onCloseClicked()
        else viewModel.startUserFlow()
    }
}
