/*
 * Builds AppUpdateController from context, marketing, notification and analytics dependencies,
 * each resolved by its parameter's type from the Koin scope.
 */
package app.di

import app.onboarding.AppUpdateController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StorageSingleDefinition: Scope.(ParametersHolder) -> AppUpdateController = {
    AppUpdateController(
        context = get(),
        marketingService = get(),
        notificationsWrapper = get(),
        analyticsPipe = get()
    )
}
