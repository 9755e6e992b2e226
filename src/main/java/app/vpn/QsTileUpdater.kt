/*
 * Resets the service's Quick Settings tile to inactive, labeled with the welcome_explore_app
 * string.
 */
package app.vpn

import android.service.quicksettings.Tile
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.functions.Function0

class QsTileUpdater(
    private val service: QuickTileService
) : Function0<Unit> {

    override fun invoke() {

        service.qsTile.label = service.getString(R.string.welcome_explore_app)
        service.qsTile.state = Tile.STATE_INACTIVE
        // Label and state changes reach the system only after updateTile().
        service.qsTile.updateTile()
    }
}
