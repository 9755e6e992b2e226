/*
 * A timer task that posts the runnable to the holder's handler only while the holder has not
 * started.
 */
package app.vpn

import java.util.TimerTask

class DelayedPostTask(val holder: TimerHolder, val runnable: Runnable) : TimerTask() {

  override fun run() {
    val current = holder
    if (!current.started) {
      current.handler.post(runnable)
    }
  }
}
