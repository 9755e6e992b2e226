/*
 * Builds an AuthRepository whose two constructor arguments Koin resolves from the scope, each
 * matched to the type of its positional parameter.
 */
package app.di

import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UcAggregateDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AuthRepository = AuthRepository(
        scope.get(),
        scope.get()
    )

}
