/*
 * Koin definition that builds an EnhancerStateUseCase from the MainViewModel and
 * SubscriptionSettings found in the resolving scope.
 */
package app.di

import app.connection.EnhancerStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object EnhancerStateUseCaseDefinition : Function2<Scope, ParametersHolder, EnhancerStateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EnhancerStateUseCase {
        // Both are looked up by type alone, and MainViewModel is resolved first, matching
        // constructor order.
        return EnhancerStateUseCase(p1.get(TypeRefs.typeOf(MainViewModel::class.java), null, null), p1.get(TypeRefs.typeOf(SubscriptionSettings::class.java), null, null))
    }
}
