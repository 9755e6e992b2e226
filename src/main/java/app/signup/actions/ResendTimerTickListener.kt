/*
 * Handles each tick of the code screen's resend chronometer and returns the view model's resend
 * state to an idle timer once the chronometer's base time has been reached.
 */
package app.signup.actions

import android.os.SystemClock
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeFragment
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel
import com.dorbevan.clearvpn.android.view.CloneChronometer

class ResendTimerTickListener(private val fragment: SignUpCodeFragment) :
    Function1<CloneChronometer, Unit> {

    override fun invoke(cloneChronometer: CloneChronometer) {
        // The base is compared with SystemClock.elapsedRealtime(), so a base of 5000 read at time
        // 5200 counts as reached and resets the timer, while a base of 6000 at that time leaves
        // the state alone.
        if (cloneChronometer.base <= SystemClock.elapsedRealtime()) {
            fragment.viewModel.apply {
                // When no resend state has been set yet, nothing is written; otherwise the copy
                // changes only timerState and keeps the other fields.
                resendState.value?.let {
                    resendState.value = it.copy(
                        timerState = SignUpCodeViewModel.ResendTimerState.Idle
                    )
                }
            }
        }
    }
}
