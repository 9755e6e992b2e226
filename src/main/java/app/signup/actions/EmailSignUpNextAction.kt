/*
 * Acts as a no-argument callback that records an analytics event, then closes the screen when the
 * view model is modal or otherwise starts the user flow.
 */
package app.signup.actions

import app.analytics.AppEvent
import app.glue.track
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class EmailSignUpNextAction(private val viewModel: SignUpEmailViewModel) : Function0<Unit> {

    override fun invoke() {
        // A null caller is reported as "onboarding".
        viewModel.analyticsPipe.track(AppEvent.TooltipDismissed(viewModel.caller ?: "onboarding"))
        if (viewModel.isModal) viewModel.onCloseClicked()
        else viewModel.startUserFlow()
    }
}
