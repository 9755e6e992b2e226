package app.di

import app.vpn.ClusterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cluster repository; each constructor argument is resolved by its type.
 */
val MainServiceDefinition: Scope.(ParametersHolder) -> ClusterRepository = {
    ClusterRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
}
