/*
 * Koin definition object that calls VpnServiceHolder's no-argument constructor and ignores the
 * scope and parameters.
 */
package app.di

import app.vpn.VpnServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single VpnServiceHolder with no constructor dependencies.
 */
object VpnServiceHolderDefinition : Function2<Scope, ParametersHolder, VpnServiceHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = VpnServiceHolder()
}
