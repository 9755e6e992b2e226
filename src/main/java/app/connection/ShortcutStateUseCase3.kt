/*
 * Maps the shortcut service's result stream into the app's Outcome: a failure becomes
 * Failure.TimedOut and a success becomes Yay with its timeTaken.
 */
package app.connection

import app.model.Outcome
import app.auth.Outcome as ShortcutResult
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel
import io.reactivex.Single

class ShortcutStateUseCase3(val shortcutService: MainViewModel) : SingleSubscriberBase<Outcome>() {

    override fun createSingle(): Single<Outcome> {
        return shortcutService.observeErrors().map {
            // This when has no else branch and is used as a value, so these two cases cover every
            // result type. Fail passes no detail into TimedOut.
            when (it) {
                is ShortcutResult.Fail -> Outcome.Failure.TimedOut
                is ShortcutResult.Success -> Outcome.Yay(it.timeTaken)
            }
        }
    }

}
