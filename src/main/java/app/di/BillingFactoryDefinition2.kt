/*
 * Builds AccountActionUseCase2 with its account service fetched from the Koin scope by type; call
 * parameters go unused.
 */
package app.di

import app.connection.AccountActionUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BillingFactoryDefinition2: Scope.(ParametersHolder) -> AccountActionUseCase2 = {
    AccountActionUseCase2(
        accountService = get()
    )
}
