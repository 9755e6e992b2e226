/*
 * Builds an AccountSignOutUseCase2 from the scope's BillingApi and MainViewModel.
 */
package app.di

import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.connection.AccountSignOutUseCase2

object PairDependencyFactory : Function2<DefinitionScope, ParametersHolder, AccountSignOutUseCase2> {

    /**
     * Both lookups use no qualifier and no parameters and run in argument order. If either
     * definition is missing, the get throws before the use case is constructed.
     */
    override fun invoke(scope: DefinitionScope, params: ParametersHolder) = AccountSignOutUseCase2(scope.get(BillingApi::class, null, null),
        scope.get(MainViewModel::class, null, null),
    )
}
