package app.di

import android.content.Context
import app.core.SwipeDirectionState
import app.monitor.ByteCountCommandHandler
import app.monitor.KeyChainSignCommand
import app.monitor.NoOpCommandHandler
import app.monitor.ProxyAuthCommandHandler
import app.monitor.ProxyCommand
import app.monitor.StateCommand
import app.monitor.TunnelCommandHandler
import app.prefs.AppState
import app.vpn.PasswordStore
import app.vpn.TunBuilder
import app.vpn.VpnServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.monitor.CommandHandler

/**
 * Command handlers keyed by command name
 */

val ProxyMonitorsDefinition: Scope.(ParametersHolder) -> Map<String, CommandHandler> = {
    // Keys must match incoming command names exactly; a name not in the map has no handler here.
    // LOG maps to a no-op so log lines are accepted and ignored. The map is built once and shared.
        mapOf(
            "BYTECOUNT" to ByteCountCommandHandler(),
            "PROXY" to ProxyCommand(get<AppState>()),
            "STATE" to StateCommand(get<SwipeDirectionState>()),
            "PASSWORD" to ProxyAuthCommandHandler(get<PasswordStore>()),
            "PK_SIGN" to KeyChainSignCommand(get<Context>(), get<VpnServiceHolder>()),
            "NEED-OK" to TunnelCommandHandler(get<TunBuilder>()),
            "LOG" to NoOpCommandHandler()
        )
}
