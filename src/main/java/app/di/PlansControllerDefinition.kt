/*
 * Koin definition creating a PlansController with no dependencies; the ParametersHolder is
 * ignored.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.plans.PlansController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlansControllerDefinition: Scope.(ParametersHolder) -> PlansController = {
    PlansController()
}
