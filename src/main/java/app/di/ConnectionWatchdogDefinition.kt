/*
 * Koin definition object that builds ConnectionWatchdog from the scope.
 */
package app.di

import app.core.EventRelay
import app.vpn.ConnectionWatchdog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single ConnectionWatchdog that depends only on EventRelay.
 */
object ConnectionWatchdogDefinition : Function2<Scope, ParametersHolder, ConnectionWatchdog> {
    /**
     * The EventRelay is resolved by KClass with no qualifier and passed as the analyticsPipe
     * argument; p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConnectionWatchdog(
        analyticsPipe = p1.get(EventRelay::class, null, null)
    )
}
