/*
 * Koin definition that creates a PromoBundleStream from two unqualified scope lookups,
 * ServiceRepository and then BillingBackend, passed in constructor order; parameters are unused.
 */
package app.di

import app.connection.PromoBundleStream
import app.vpn.ServiceRepository
import app.vpn.BillingBackend
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object PromoBundleStreamDefinition : Function2<Scope, ParametersHolder, PromoBundleStream> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): PromoBundleStream {
    return PromoBundleStream(p1.get(ServiceRepository::class, null, null), p1.get(BillingBackend::class, null, null))
  }
}
