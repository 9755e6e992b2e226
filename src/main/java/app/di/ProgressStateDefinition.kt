/*
 * Koin definition that returns a new ProgressState from its no-argument constructor, taking
 * nothing from the scope.
 */
package app.di

import app.core.ProgressState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressStateDefinition : Function2<Scope, ParametersHolder, ProgressState> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProgressState {
        return ProgressState()
    }
}
