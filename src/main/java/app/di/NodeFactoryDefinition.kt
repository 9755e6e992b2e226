/*
 * Builds a ShortcutIdsUseCase with one argument fetched from the Koin scope by type. The passed
 * parameters holder is never consulted.
 */
package app.di

import app.connection.ShortcutIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NodeFactoryDefinition : Function2<Scope, ParametersHolder, ShortcutIdsUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutIdsUseCase = ShortcutIdsUseCase(scope.get())

}
