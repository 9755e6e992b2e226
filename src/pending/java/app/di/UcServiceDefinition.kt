/*
 * Creates an ApiClient from two scope lookups. Each argument's type is inferred from the
 * constructor parameter in that position.
 */
package app.di

import app.auth.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UcServiceDefinition : Function2<Scope, ParametersHolder, ApiClient> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ApiClient = ApiClient(
        scope.get(),
        scope.get()
    )

}
