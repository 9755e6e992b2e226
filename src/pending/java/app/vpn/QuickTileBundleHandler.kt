/*
 * A callback for QuickTileService that opens a themed custom tab from the service, using the
 * bundle it receives.
 */
package app.vpn

import android.os.Bundle
import app.support.openCustomTabThemed
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda as LambdaBase

class QuickTileBundleHandler(val service: QuickTileService) : (Bundle) -> Unit, LambdaBase<Unit>(1) {

  override fun invoke(bundle: Bundle) {
    openCustomTabThemed(service, bundle)
  }
}
