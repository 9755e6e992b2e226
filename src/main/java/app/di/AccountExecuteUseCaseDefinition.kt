/*
 * Koin definition that builds an AccountExecuteUseCase from the scope's unqualified BillingApi,
 * ignoring the passed parameters.
 */
package app.di

import app.connection.AccountExecuteUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountExecuteUseCaseDefinition: Scope.(ParametersHolder) -> AccountExecuteUseCase = {
    AccountExecuteUseCase(
        get<BillingApi>(
            BillingApi::class,
            null,
            null
        )
    )
}
