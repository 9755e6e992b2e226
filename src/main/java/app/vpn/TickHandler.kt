/*
 * Calls reconnect on the manager at every tick, ignoring the tick value.
 */
package app.vpn

class TickHandler(private val manager: ReconnectWatcher) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        manager.reconnect()
    }
}
