/*
 * Produces ContextBoundService, an import alias for app.storage.EdRepository, from the Context
 * registered in the Koin graph.
 */
package app.di

import android.content.Context
import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder
import app.storage.EdRepository as ContextBoundService

object ContextBoundFactory : Function2<DefinitionScope, ParametersHolder, ContextBoundService> {

    /**
     * This needs a Context definition reachable from the scope. Without one, scope.get throws.
     */
    override fun invoke(scope: DefinitionScope, params: ParametersHolder) =
        ContextBoundService(scope.get(Context::class, null, null))
}
