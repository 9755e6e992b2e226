package app.vpn

/**
 * Kind 0: finishes a pending disconnect of [VpnConnectionController] if it is still pending.
 *
 * Kind 1: refreshes the [ClusterRepository] with the second argument set.
 */
internal class DisconnectRunnable(
    private val target: Any,
    private val kind: Int,
) : io.reactivex.functions.Action {

    override fun run() {
        when (kind) {
            0 -> {
                val vpn = target as VpnConnectionController
                // Only acts if no other transition happened meanwhile; the state changes before
                // disconnecting.
                if (vpn.state == VpnConnectionController.State.PENDING_DISCONNECT) {
                    vpn.state = VpnConnectionController.State.DISCONNECTED
                    vpn.connector.setPaused(true)
                }
            }
            else -> {
                val mainViewModel = target as ClusterRepository
                // Forced refresh, so any cached result is not reused.
                mainViewModel.refreshShortcutsIfNeeded(force = true)
            }
        }
    }
}
