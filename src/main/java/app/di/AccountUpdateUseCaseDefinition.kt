/*
 * Koin definition that constructs an AccountUpdateUseCase from the BillingApi bound in the current
 * scope.
 */
package app.di

import app.connection.AccountUpdateUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object AccountUpdateUseCaseDefinition : Function2<Scope, ParametersHolder, AccountUpdateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountUpdateUseCase {
        // BillingApi must be resolvable here, or Koin fails this resolution.
        return AccountUpdateUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null))
    }
}
