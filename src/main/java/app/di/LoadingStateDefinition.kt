/*
 * Koin definition creating a LoadingState with no dependencies or parameters.
 */
package app.di

import app.core.LoadingState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadingStateDefinition: Scope.(ParametersHolder) -> LoadingState = {
    LoadingState()
}
