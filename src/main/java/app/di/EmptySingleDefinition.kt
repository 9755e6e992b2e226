/*
 * Creates VpnStateProvider with no dependencies; the Koin scope and parameters go unused.
 */
package app.di

import app.core.VpnStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptySingleDefinition: Scope.(ParametersHolder) -> VpnStateProvider = {
    VpnStateProvider()
}
