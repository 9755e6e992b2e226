/*
 * Koin definition function that creates a ProfileFlagStream over the scope's SubscriptionSettings,
 * resolved without a qualifier; call-site parameters are not read.
 */
package app.di

import app.connection.ProfileFlagStream
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileFlagStreamDefinition : (Scope, ParametersHolder) -> ProfileFlagStream {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProfileFlagStream =
        ProfileFlagStream(
            scope.get(SubscriptionSettings::class, null, null)
        )
}
