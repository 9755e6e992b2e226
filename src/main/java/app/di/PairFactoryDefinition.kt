/*
 * Builds AccountActionUseCase with its account service resolved from the Koin scope by parameter
 * type.
 */
package app.di

import app.connection.AccountActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairFactoryDefinition: Scope.(ParametersHolder) -> AccountActionUseCase = {
    AccountActionUseCase(
        accountService = get()
    )
}
