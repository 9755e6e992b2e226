package app.di

import app.auth.BillingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The product and purchase calls of the backend (ServiceApi).
 */
internal val ServiceApiRepositoryDefinition: Scope.(ParametersHolder) -> BillingRepository = {
    BillingRepository(get(), get())
}
