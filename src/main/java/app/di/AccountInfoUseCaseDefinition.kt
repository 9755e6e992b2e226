package app.di

import app.connection.AccountInfoUseCase
import app.vpn.BillingApi
import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds AccountInfoUseCase from the unqualified BillingApi in the scope; parameters are ignored.
 */
public object AccountInfoUseCaseDefinition : Function2<DefinitionScope, ParametersHolder, AccountInfoUseCase> {
  public override fun invoke(p1: DefinitionScope, p2: ParametersHolder): AccountInfoUseCase {
    return AccountInfoUseCase(p1.get(BillingApi::class, null, null))
  }
}
