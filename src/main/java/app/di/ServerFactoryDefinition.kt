/*
 * Creates a ShortcutSelectPublisher for Koin. Its one constructor argument is resolved from the
 * scope by the type the parameter declares, and params is ignored.
 */
package app.di

import app.connection.ShortcutSelectPublisher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServerFactoryDefinition : Function2<Scope, ParametersHolder, ShortcutSelectPublisher> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutSelectPublisher = ShortcutSelectPublisher(
        scope.get()
    )

}
