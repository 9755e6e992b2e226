/*
 * Koin definition that creates a fresh StartupState with no dependencies drawn from the scope.
 */
package app.di

import app.core.StartupState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StartupStateDefinition : Function2<Scope, ParametersHolder, StartupState> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StartupState {
        return StartupState()
    }
}
