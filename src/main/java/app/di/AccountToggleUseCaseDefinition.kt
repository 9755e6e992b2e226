/*
 * Koin definition producing an AccountToggleUseCase whose only dependency, BillingApi, comes from
 * the resolving scope.
 */
package app.di

import app.connection.AccountToggleUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object AccountToggleUseCaseDefinition : Function2<Scope, ParametersHolder, AccountToggleUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountToggleUseCase {
        // Every invocation builds a new use case, and BillingApi is fetched without a qualifier.
        return AccountToggleUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null))
    }
}
