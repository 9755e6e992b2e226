/*
 * Sets the quick-settings tile label from an optimal-location result. The tile stays inactive in
 * both handled cases, and updateTile is called to publish the change.
 */
package app.vpn

import android.service.quicksettings.Tile
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda
import app.model.OptimalLocationResult
import app.model.isActive

class TileStateUpdater(
    private val service: QuickTileService,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val optimalShortcut = p1 as OptimalLocationResult
        // NoShortcut shows the welcome_explore_app string; a result that is neither NoShortcut nor
        // a ShortcutItem leaves the tile unchanged.
        if (optimalShortcut == OptimalLocationResult.NoShortcut) {
            service.qsTile.label = service.getString(R.string.welcome_explore_app)
            service.qsTile.state = Tile.STATE_INACTIVE
            service.qsTile.updateTile()
        } else if (optimalShortcut is OptimalLocationResult.ShortcutItem) {
            // An active shortcut shows the main_premium string; otherwise the title is formatted
            // with the service as the context.
            service.qsTile.label =
                if (optimalShortcut.isActive) service.getString(R.string.main_premium)
                else optimalShortcut.titleFormatter.format(service, optimalShortcut.title)
            service.qsTile.state = Tile.STATE_INACTIVE
            service.qsTile.updateTile()
        }
    }

}
