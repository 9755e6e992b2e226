/*
 * Koin definition lambda that builds a fresh NiceStepAxisModel with no dependencies or parameters.
 */
package app.di

import app.speedtest.chart.NiceStepAxisModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NiceStepAxisModelDefinition: Scope.(ParametersHolder) -> NiceStepAxisModel = {
    NiceStepAxisModel()
}
