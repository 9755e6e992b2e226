/*
 * Passes each VPN state it receives to the quick tile service's updateTile.
 */
package app.vpn

import app.model.VpnState
import com.dorbevan.clearvpn.android.data.service.QuickTileService

class QuickTileUpdateHandler(private val service: QuickTileService) : (VpnState) -> Unit {

    override fun invoke(state: VpnState) {
        service.updateTile(state)
    }
}
