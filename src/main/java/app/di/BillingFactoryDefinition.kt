/*
 * Supplies Koin with a ShortcutServiceHolder. Each invoke builds a new instance and takes its one
 * constructor argument from the scope by type, ignoring params.
 */
package app.di

import app.connection.ShortcutServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingFactoryDefinition : Function2<Scope, ParametersHolder, ShortcutServiceHolder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutServiceHolder = ShortcutServiceHolder(
        scope.get()
    )

}
