/*
 * Koin definition that wraps the scope's BillingApi in a new ExistingAccountCheckUseCase on each
 * resolution.
 */
package app.di

import app.connection.ExistingAccountCheckUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object ExistingAccountCheckUseCaseDefinition : Function2<Scope, ParametersHolder, ExistingAccountCheckUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExistingAccountCheckUseCase {
        // No qualifier or injected parameters take part in the lookup.
        return ExistingAccountCheckUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null))
    }
}
