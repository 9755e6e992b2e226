package app.di

import app.auth.AccountApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The account calls of the backend, over the retrying call handler and the async stub.
 */
val AccountApiClientDefinition: Scope.(ParametersHolder) -> AccountApiClient = {
    AccountApiClient(get(), get())
}
