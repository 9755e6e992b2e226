/*
 * Koin definition that builds a LocalizedProfileUseCase from the unqualified SubscriptionSettings
 * in the current scope, ignoring any call parameters.
 */
package app.di

import app.connection.LocalizedProfileUseCase
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LocalizedProfileUseCaseDefinition: Scope.(ParametersHolder) -> LocalizedProfileUseCase = {
    LocalizedProfileUseCase(
        get<SubscriptionSettings>(
            SubscriptionSettings::class,
            null,
            null
        )
    )
}
