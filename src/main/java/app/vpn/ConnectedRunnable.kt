package app.vpn

import app.analytics.AppEvent
import io.reactivex.functions.Action as Action2

/**
 * Sends a Feedback analytics event.
 */
class ConnectedRunnable(val owner: AccountRepository) : Action2 {

  override fun run() {
    owner.analyticsPipe.send(AppEvent.Feedback)
  }
}
