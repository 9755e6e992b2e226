package app.di

import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder
import app.vpn.BillingApi
import app.vpn.SubscriptionSettings
import app.connection.AccountSignInUseCase

/**
 * Resolves BillingApi and SubscriptionSettings by type alone and passes them in that order;
 * parameters are ignored.
 */
object DualDependencyFactory : Function2<DefinitionScope, ParametersHolder, AccountSignInUseCase> {

    override fun invoke(scope: DefinitionScope, params: ParametersHolder) = AccountSignInUseCase(scope.get(BillingApi::class, null, null),
        scope.get(SubscriptionSettings::class, null, null),
    )
}
