/*
 * Function object that, given a Bundle, opens a themed custom tab from the held QuickTileService
 * using that bundle.
 */
package app.vpn

import android.os.Bundle
import app.support.openCustomTabThemed
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda

internal class TileBundleHandler(private val service: QuickTileService) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        service.openCustomTabThemed(bundle)
    }
}
