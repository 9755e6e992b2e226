/*
 * Koin definition that produces a SubscriptionStateUseCase from ServiceRepository and
 * SubscriptionSettings. Both are resolved unqualified from the scope and passed in constructor
 * order, and any parameters are ignored.
 */
package app.di

import app.connection.SubscriptionStateUseCase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object SubscriptionStateUseCaseDefinition : Function2<Scope, ParametersHolder, SubscriptionStateUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionStateUseCase {
    return SubscriptionStateUseCase(p1.get(ServiceRepository::class, null, null), p1.get(SubscriptionSettings::class, null, null))
  }
}
