/*
 * Koin definition that builds an AccountIdentityUseCase from the BillingApi and
 * SubscriptionSettings resolved in the calling scope; the parameters holder goes unused.
 */
package app.di

import app.connection.AccountIdentityUseCase
import app.vpn.BillingApi
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountIdentityUseCaseDefinition : Function2<Scope, ParametersHolder, AccountIdentityUseCase> {
	override fun invoke(p1: Scope, p2: ParametersHolder): AccountIdentityUseCase {
		return AccountIdentityUseCase(p1.get<BillingApi>(), p1.get<SubscriptionSettings>())
	}
}
