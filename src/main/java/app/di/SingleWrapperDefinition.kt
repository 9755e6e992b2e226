/*
 * Builds TunnelReviverScheduler with its workerComposer dependency resolved by type from the Koin
 * scope.
 */
package app.di

import app.vpn.TunnelReviverScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleWrapperDefinition: Scope.(ParametersHolder) -> TunnelReviverScheduler = {
    TunnelReviverScheduler(workerComposer = get())
}
