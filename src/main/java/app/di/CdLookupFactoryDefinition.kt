/*
 * Creates a NodeSelectHolder whose single dependency Koin resolves from the scope, using the
 * constructor parameter's type; params plays no part.
 */
package app.di

import app.connection.NodeSelectHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CdLookupFactoryDefinition : Function2<Scope, ParametersHolder, NodeSelectHolder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NodeSelectHolder = NodeSelectHolder(
        scope.get()
    )

}
