/*
 * Koin definition that builds a DashboardStateUseCase from two unqualified scope lookups,
 * MainViewModel then SubscriptionSettings, passed to the constructor in that order; the
 * ParametersHolder argument goes unused.
 */
package app.di

import app.connection.DashboardStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DashboardStateUseCaseDefinition: Scope.(ParametersHolder) -> DashboardStateUseCase = {
    DashboardStateUseCase(
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        ),
        get<SubscriptionSettings>(
            SubscriptionSettings::class,
            null,
            null
        )
    )
}
