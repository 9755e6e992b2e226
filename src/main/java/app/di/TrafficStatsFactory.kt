package app.di

import app.vpn.VpnConnectionController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the network-change receiver around the connection controller.
 */
val TrafficStatsFactory: Scope.(ParametersHolder) -> VpnConnectionController = {
    VpnConnectionController(get())
}
