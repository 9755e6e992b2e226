/*
 * Builds an AccountSignInUseCase from two unqualified scope lookups, BillingApi and
 * SubscriptionSettings.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.vpn.BillingApi
import app.vpn.SubscriptionSettings
import app.connection.AccountSignInUseCase

object DualDependencyFactory : Function2<Scope, ParametersHolder, AccountSignInUseCase> {

    /**
     * Both dependencies are resolved first, in argument order, before the constructor runs. A
     * missing one throws before any instance exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountSignInUseCase(scope.get(BillingApi::class, null, null),
        scope.get(SubscriptionSettings::class, null, null),
    )
}
