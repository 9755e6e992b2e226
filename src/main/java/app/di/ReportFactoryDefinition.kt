/*
 * Produces a ShortcutByIdUseCase. Its single dependency is fetched from the Koin scope, with the
 * type inferred from the constructor parameter; params is never read.
 */
package app.di

import app.connection.ShortcutByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportFactoryDefinition : Function2<Scope, ParametersHolder, ShortcutByIdUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutByIdUseCase = ShortcutByIdUseCase(
        scope.get()
    )

}
