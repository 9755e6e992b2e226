/*
 * Koin definition lambda that returns a new FeatureTabAdapter with no dependencies.
 */
package app.di

import features.tabs.FeatureTabAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RouterFactory: Scope.(ParametersHolder) -> FeatureTabAdapter = {
    FeatureTabAdapter()
}
