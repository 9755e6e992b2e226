package app.di

import app.vpn.ReconnectWatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The management-socket watcher gets the command handlers registered as "command_processors".
 */
val CommandRouterFactory: Scope.(ParametersHolder) -> ReconnectWatcher = {
    ReconnectWatcher(get(named("command_processors")), get())
}
