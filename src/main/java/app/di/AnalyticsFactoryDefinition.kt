/*
 * Creates a ShortcutsUseCase. Its only dependency is looked up in the Koin scope by the type the
 * constructor declares, and the parameters holder is unused.
 */
package app.di

import app.connection.ShortcutsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsFactoryDefinition : Function2<Scope, ParametersHolder, ShortcutsUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutsUseCase = ShortcutsUseCase(
        scope.get()
    )

}
