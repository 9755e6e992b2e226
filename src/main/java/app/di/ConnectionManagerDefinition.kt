/*
 * Koin definition for VpnConnectionManager. It resolves six unqualified dependencies from the
 * scope into typed locals and then passes them to the constructor. The ParametersHolder is never
 * read. Koin fails the whole definition if any one of the six types is unregistered.
 */
package app.di

import android.content.Context
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.ConnectionWatchdog
import app.vpn.ServerListSource
import app.vpn.VpnConnectionManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ConnectionManagerDefinition : Function2<Scope, ParametersHolder, VpnConnectionManager> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): VpnConnectionManager {
    // Dependencies are resolved in this order, which differs from the constructor's parameter order.
    val context: Context = p1.get(Context::class, null, null)
    val appState: AppState = p1.get(AppState::class, null, null)
    val eventRelay: EventRelay = p1.get(EventRelay::class, null, null)
    val analyticsReporter: ConnectionAnalyticsReporter = p1.get(ConnectionAnalyticsReporter::class, null, null)
    val serverListSource: ServerListSource = p1.get(ServerListSource::class, null, null)
    val watchdog: ConnectionWatchdog = p1.get(ConnectionWatchdog::class, null, null)
    // The constructor takes serverListSource before analyticsReporter, which is the reverse of the
    // order they were resolved above, so keep the arguments in this order when editing.
    return VpnConnectionManager(context, appState, eventRelay, serverListSource, analyticsReporter, watchdog)
  }
}
