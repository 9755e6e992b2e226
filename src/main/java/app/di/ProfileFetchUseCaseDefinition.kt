/*
 * Koin definition that builds a ProfileFetchUseCase from SubscriptionSettings and MainViewModel,
 * resolved in that order from the scope's default bindings and passed positionally; parameters are
 * ignored.
 */
package app.di

import app.connection.ProfileFetchUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileFetchUseCaseDefinition: Scope.(ParametersHolder) -> ProfileFetchUseCase = {
    ProfileFetchUseCase(
        get<SubscriptionSettings>(
            SubscriptionSettings::class,
            null,
            null
        ),
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        )
    )
}
