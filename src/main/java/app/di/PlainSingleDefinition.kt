/*
 * Creates ScreenSignals through its no-argument constructor, drawing nothing from the scope.
 */
package app.di

import app.core.ScreenSignals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainSingleDefinition: Scope.(ParametersHolder) -> ScreenSignals = {
    ScreenSignals()
}
