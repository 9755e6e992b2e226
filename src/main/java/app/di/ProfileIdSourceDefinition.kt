/*
 * Koin definition that builds a ProfileIdSource from the SubscriptionSettings resolved unqualified
 * in the scope; the passed parameters are ignored.
 */
package app.di

import app.connection.ProfileIdSource
import app.vpn.SubscriptionSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ProfileIdSourceDefinition : Function2<Scope, ParametersHolder, ProfileIdSource> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ProfileIdSource {
    return ProfileIdSource(p1.get(SubscriptionSettings::class, null, null))
  }
}
