/*
 * Koin definition function that returns a new NavigationRelay with no dependencies, ignoring both
 * the scope and the parameters.
 */
package app.di

import app.core.NavigationRelay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationRelayDefinition : (Scope, ParametersHolder) -> NavigationRelay {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NavigationRelay =
        NavigationRelay()
}
