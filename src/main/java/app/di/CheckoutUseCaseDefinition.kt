/*
 * Koin definition for CheckoutUseCase, which needs four collaborators pulled from the resolving
 * scope: BillingApi, SubscriptionSettings, ApiClient and ServiceRepository.
 */
package app.di

import app.api.ApiClient
import app.connection.CheckoutUseCase
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object CheckoutUseCaseDefinition : Function2<Scope, ParametersHolder, CheckoutUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutUseCase {
        // Arguments are resolved left to right in constructor order, and if any one of them is
        // unbound, Koin fails and no use case is built.
        return CheckoutUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null), p1.get(TypeRefs.typeOf(SubscriptionSettings::class.java), null, null), p1.get(TypeRefs.typeOf(ApiClient::class.java), null, null), p1.get(TypeRefs.typeOf(ServiceRepository::class.java), null, null))
    }
}
