/*
 * Handles an OpenVPN stop by turning the reason into a disconnected state, publishing it on the
 * service and cleaning the service up. Only a failed disconnect with a shortcut set also writes a
 * log record and schedules a revive.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.OpenVPNService
import app.api.model.ConnectionState
import app.api.model.AuthResult as DisconnectEvent
import app.api.model.toDisconnectedState

class OpenVpnStopHandler(private val service: OpenVPNService) : (DisconnectEvent) -> Unit {

    override fun invoke(reason: DisconnectEvent) {
        val disconnectedState = reason.toDisconnectedState()
        service.applyStatus(disconnectedState, true)
        service.cleanUp()
        if (disconnectedState is ConnectionState.Disconnected.DisconnectedFailed) {
            val shortcut = service.shortcut
            if (shortcut != null) {
                service.ovpnManager.logRecord(
                    shortcut,
                    disconnectedState.detail,
                    service.previousStatus,
                    service.filesDir.absolutePath + "/ovpn_logfile.txt"
                )
                // The revive reuses the same shortcut whose failure was just logged.
                service.connectionLauncher.scheduleRevive(shortcut)
            }
        }
    }
}
