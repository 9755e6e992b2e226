/*
 * Holds state shared with ConnectionTimeoutTask: the timer that task cancels and the flag marking
 * that it already ran.
 */
package app.vpn

import app.core.EventRelay
import java.util.Timer

class ConnectionWatchdog(val analyticsPipe: EventRelay) {

  var timer: Timer? = null

  var fired: Boolean = false
}
