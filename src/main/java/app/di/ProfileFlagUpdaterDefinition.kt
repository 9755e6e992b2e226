/*
 * Module-internal Koin definition that builds a ProfileFlagUpdater around the unqualified
 * SubscriptionSettings from the current scope.
 */
package app.di

import app.connection.ProfileFlagUpdater
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProfileFlagUpdaterDefinition: Scope.(ParametersHolder) -> ProfileFlagUpdater = {
    ProfileFlagUpdater(
        get<SubscriptionSettings>(
            SubscriptionSettings::class,
            null,
            null
        )
    )
}
