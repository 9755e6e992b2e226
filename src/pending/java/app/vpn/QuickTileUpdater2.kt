/*
 * Resets the service's quick settings tile to inactive with the welcome label, then calls
 * updateTile so the new label and state are shown.
 */
package app.vpn

import android.service.quicksettings.Tile
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda as u_2

class QuickTileUpdater2(private val service: QuickTileService) : u_2(0), Function0<Unit> {
    override fun invoke() {
        service.getQsTile().label = service.getString(R.string.welcome_explore_app)
        service.getQsTile().state = Tile.STATE_INACTIVE
        service.getQsTile().updateTile()
    }
}
