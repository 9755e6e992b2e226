/*
 * Builds an AccountCompletableUseCase by resolving its one BillingApi dependency from the
 * requesting scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.vpn.BillingApi
import app.connection.AccountCompletableUseCase

object BoundDependencyFactory : Function2<Scope, ParametersHolder, AccountCompletableUseCase> {

    /**
     * params is ignored. If no BillingApi definition exists, scope.get throws when this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AccountCompletableUseCase(scope.get(BillingApi::class, null, null))
}
