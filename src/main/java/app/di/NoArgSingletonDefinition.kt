/*
 * Koin definition that creates a SwipeDirectionState with no dependencies or parameters.
 */
package app.di

import app.core.SwipeDirectionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoArgSingletonDefinition: Scope.(ParametersHolder) -> SwipeDirectionState = {
    SwipeDirectionState()
}
