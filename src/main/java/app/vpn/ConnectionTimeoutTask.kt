/*
 * A timer task that acts at most once per ConnectionWatchdog. When it runs and the condition is
 * false, it reports the server's group, shortcut and node address as an analytics event. In either
 * case it then marks the watchdog as fired and cancels the watchdog's timer.
 */
package app.vpn

import app.analytics.AppEvent
import app.model.ServerShortcut
import java.util.TimerTask

class ConnectionTimeoutTask(val state: ConnectionWatchdog, val condition: () -> Boolean, val info: ServerShortcut) :
  TimerTask() {

  override fun run() {
    // Once fired is set, later runs do nothing.
    if (!state.fired) {
      if (!condition()) {
        state.analyticsPipe.send(
            AppEvent.NodeAddressShared(
                groupSlug = info.groupSlug,
                shortcutSlug= info.shortcutSlug,
                nodeAddress= info.nodeAddress
            )
        )
      }
      state.fired = true
      // Cancelling stops any further runs scheduled on this timer.
      state.timer?.cancel()
    }
  }
}
