/*
 * Builds BillingAccountUseCase from three services, each looked up in the Koin scope by its
 * parameter's type; creation fails if any of them is unregistered.
 */
package app.di

import app.connection.BillingAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CompositeFactory: Scope.(ParametersHolder) -> BillingAccountUseCase = {
    BillingAccountUseCase(
        billingService = get(),
        profileService = get(),
        accountService = get()
    )
}
