/*
 * Supplies a ShortcutListUseCase. Its only dependency comes from the Koin scope, matched by the
 * type the constructor parameter declares, and the parameters holder goes unused.
 */
package app.di

import app.connection.ShortcutListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object KdL3FactoryDefinition : Function2<Scope, ParametersHolder, ShortcutListUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutListUseCase = ShortcutListUseCase(
        scope.get()
    )

}
