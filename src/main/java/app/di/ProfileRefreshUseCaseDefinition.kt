/*
 * Koin definition that constructs a ProfileRefreshUseCase from SubscriptionSettings, BillingApi
 * and MainViewModel. All three are resolved unqualified from the scope in constructor order, and
 * the ParametersHolder is never read.
 */
package app.di

import app.connection.ProfileRefreshUseCase
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ProfileRefreshUseCaseDefinition : Function2<Scope, ParametersHolder, ProfileRefreshUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ProfileRefreshUseCase {
    return ProfileRefreshUseCase(p1.get(SubscriptionSettings::class, null, null), p1.get(BillingApi::class, null, null), p1.get(MainViewModel::class, null, null))
  }
}
