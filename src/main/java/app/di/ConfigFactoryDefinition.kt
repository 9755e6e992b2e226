/*
 * Produces a ProductIdsUseCase for Koin. Its one constructor argument is fetched from the scope by
 * its expected type, and params is not read.
 */
package app.di

import app.connection.ProductIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactoryDefinition : Function2<Scope, ParametersHolder, ProductIdsUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProductIdsUseCase = ProductIdsUseCase(
        scope.get()
    )

}
