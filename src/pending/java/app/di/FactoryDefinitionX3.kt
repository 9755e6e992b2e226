/*
 * Creates a BillingStateUseCase from two scope-resolved dependencies, SubscriptionSettings as
 * profileService and BillingBackend as billingService, resolved in that order because Kotlin
 * evaluates arguments left to right.
 */
package app.di

import app.connection.BillingStateUseCase
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionX3 : Function2<Scope, ParametersHolder, BillingStateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = BillingStateUseCase(
        profileService = p1.get(SubscriptionSettings::class, null, null),
        billingService = p1.get(BillingBackend::class, null, null)
    )
}
