/*
 * Each invoke calls cancel on the signal; a signal that is already cancelled ignores further
 * calls.
 */
package app.vpn

import android.os.CancellationSignal
import io.nekohasekai.libbox.Func

/** Given to sing-box with a DNS query: cancels the query's signal when sing-box cancels it. */
class CancelOnSignal(private val signal: CancellationSignal) : Func {
    override fun invoke() {
        signal.cancel()
    }
}
