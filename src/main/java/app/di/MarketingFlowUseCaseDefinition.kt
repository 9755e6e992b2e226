/*
 * Koin definition function that builds MarketingFlowUseCase from the scope's ServiceRepository and
 * SubscriptionSettings, passed in that order; both are unqualified and the runtime parameters are
 * ignored.
 */
package app.di

import app.connection.MarketingFlowUseCase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarketingFlowUseCaseDefinition : (Scope, ParametersHolder) -> MarketingFlowUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MarketingFlowUseCase =
        MarketingFlowUseCase(
            scope.get(ServiceRepository::class, null, null),
            scope.get(SubscriptionSettings::class, null, null)
        )
}
