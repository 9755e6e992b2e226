/*
 * Starts QuickTileService's flow collection for this service, with one callback for tile updates
 * and one for permission checks.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda as LambdaBase

class QuickTileUpdater(val service: QuickTileService) : () -> Unit, LambdaBase<Unit>(0) {

  override fun invoke() {
    QuickTileService.collectFlow(service, TileUpdateCallback(service), PermissionCheckCallback(service))
  }
}
