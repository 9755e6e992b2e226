/*
 * Koin definition that builds an AccountFetchUseCase around the BillingApi resolved from the
 * calling scope.
 */
package app.di

import app.connection.AccountFetchUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object AccountFetchUseCaseDefinition : Function2<Scope, ParametersHolder, AccountFetchUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountFetchUseCase {
        // Looks up BillingApi by type only, without a qualifier or parameters.
        return AccountFetchUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null))
    }
}
