/*
 * Records a link-opened analytics event for the caller, with "onboarding" used when the caller is
 * null. It then closes the screen in modal mode or otherwise starts the user flow.
 */
package app.signup.actions

import app.analytics.AppEvent
import app.glue.track
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeCloseAction(private val viewModel: SignUpCodeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.analyticsPipe.track(AppEvent.LinkOpened(viewModel.caller ?: "onboarding"))
        if (viewModel.isModal) viewModel.onCloseClicked()
        else viewModel.startUserFlow()
    }
}
