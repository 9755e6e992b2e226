/*
 * Koin definition object for BatteryOptimizationController; profileModule registers it as a single
 * also served as BatteryOptimizationHandler.
 */
package app.di

import app.onboarding.BatteryOptimizationController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BatteryOptimizationController from one dependency resolved by type; the passed parameters
 * are ignored.
 */
object BatteryOptimizationControllerDefinition : Function2<Scope, ParametersHolder, BatteryOptimizationController> {
    /**
     * The type that scope.get() looks up comes from the constructor parameter, so changing that
     * parameter's type changes which definition is resolved.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BatteryOptimizationController = BatteryOptimizationController(
        scope.get()
    )

}
