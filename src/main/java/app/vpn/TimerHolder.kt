/*
 * Groups a Timer, a main-thread Handler and a started flag that starts false.
 */
package app.vpn

import android.os.Handler
import android.os.Looper
import java.util.Timer

internal class TimerHolder {
    val timer: Timer = Timer()
    val handler: Handler = Handler(Looper.getMainLooper())
    var started: Boolean = false
}
