/*
 * Launches the app from the quick-settings tile service. After 500 ms on the service's handler, it
 * sends a deep link to the products destination with statusMessage as the fragment argument.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavDeepLinkBuilder
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity

class TileRefreshDelayed(
    private val service: QuickTileService,
    private val statusMessage: String,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        service.handler.postDelayed({
            NavDeepLinkBuilder(service).setGraph(R.xml.nav_graph).setComponentName(MainActivity::class.java)
                .setDestination(R.id.productsNewFragment).setArguments(ProductsNewFragmentArgs(statusMessage).toBundle())
                .createPendingIntent().send()
        }, 500L)
        // launchApp runs right away, while the deep-link intent is sent only after the posted 500
        // ms delay.
        QuickTileService.launchApp(service)
    }

}
