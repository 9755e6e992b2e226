/*
 * A zero-argument callback that asks QuickTileService to launch the app from this service
 * instance.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda as LambdaBase

class QuickTileStarter(val service: QuickTileService) : () -> Unit, LambdaBase<Unit>(0) {

  override fun invoke() {
    QuickTileService.launchApp(service)
  }
}
