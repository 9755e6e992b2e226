/*
 * Routes a quick-tile action by navigation target. The default target disconnects, a web target
 * logs a paywall and opens its URL through the web handler, and no target does nothing.
 */
package app.vpn

import app.analytics.AppEvent
import app.model.NavigationTarget
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.data.service.QuickTileService

/** Lambda that reacts to the navigation target resolved for the quick tile. */
class QuickTileStateAction(
    private val owner: QuickTileService,
    private val configurationCode: String,
    private val disconnect: () -> Unit
) : (NavigationTarget) -> Unit {

    override fun invoke(state: NavigationTarget) {
        when (state) {
            is NavigationTarget.DefaultTarget -> disconnect()
            is NavigationTarget.WebTarget -> {
                // The PaywallShown event is sent before routing and tagged with the configuration
                // code given at construction.
                owner.tileStateStore.value.send(AppEvent.PaywallShown(configurationCode))
                routeViaWebHandler(
                    owner,
                    state.url,
                    QuickTileBundleHandler(owner),
                    TileBundleHandler(owner)
                )
            }
            is NavigationTarget.NoTarget -> { /* nothing to render */ }
        }
    }
}
