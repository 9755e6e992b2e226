/*
 * When run, sends the Feedback analytics event through the account repository's analytics pipe.
 */
package app.vpn

import app.analytics.AppEvent
import io.reactivex.functions.Action

class ServiceStopRunnable(val service: AccountRepository) : Action {

    override fun run() {
        val event: AppEvent = AppEvent.Feedback
        service.analyticsPipe.send(event)
    }
}
