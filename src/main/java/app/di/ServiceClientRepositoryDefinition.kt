package app.di

import app.auth.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The profile and device calls of the backend (ServiceClient).
 */
internal val ServiceClientRepositoryDefinition: Scope.(ParametersHolder) -> AccountRepository = {
    AccountRepository(get(), get())
}
