/*
 * When run, this RxJava Action sends the Feedback event through the owning repository's analytics
 * pipe.
 */
package app.vpn

import app.analytics.AppEvent
import io.reactivex.functions.Action

class ConnectedRunnable(val owner: AccountRepository) : Action {

  override fun run() {
    owner.analyticsPipe.send(AppEvent.Feedback)
  }
}
