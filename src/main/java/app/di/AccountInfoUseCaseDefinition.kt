/*
 * Koin definition that produces an AccountInfoUseCase whose only dependency, BillingApi, is looked
 * up unqualified in the scope; parameters are unused.
 */
package app.di

import app.connection.AccountInfoUseCase
import app.vpn.BillingApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AccountInfoUseCaseDefinition : Function2<Scope, ParametersHolder, AccountInfoUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AccountInfoUseCase {
    return AccountInfoUseCase(p1.get(BillingApi::class, null, null))
  }
}
