/*
 * Zero-argument function that launches the app from the given quick-settings tile service.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda

class TileRefreshAction(
    private val service: QuickTileService,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        QuickTileService.launchApp(service)
    }

}
