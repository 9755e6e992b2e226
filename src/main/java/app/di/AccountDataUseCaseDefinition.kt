/*
 * Koin definition that builds an AccountDataUseCase from the scope's unqualified BillingApi; the
 * ParametersHolder argument is never read.
 */
package app.di

import app.connection.AccountDataUseCase
import app.vpn.BillingApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AccountDataUseCaseDefinition : Function2<Scope, ParametersHolder, AccountDataUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AccountDataUseCase {
    return AccountDataUseCase(p1.get(BillingApi::class, null, null))
  }
}
