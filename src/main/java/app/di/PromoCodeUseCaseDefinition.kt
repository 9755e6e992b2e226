/*
 * Koin definition that builds a PromoCodeUseCase around the ServiceRepository resolved unqualified
 * from the scope, ignoring the ParametersHolder argument.
 */
package app.di

import app.connection.PromoCodeUseCase
import app.vpn.ServiceRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object PromoCodeUseCaseDefinition : Function2<Scope, ParametersHolder, PromoCodeUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): PromoCodeUseCase {
    return PromoCodeUseCase(p1.get(ServiceRepository::class, null, null))
  }
}
