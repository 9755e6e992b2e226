/*
 * Koin definition that wraps the scope's unqualified SubscriptionSettings in a new
 * DeviceStateStream; the lambda's ParametersHolder is never read.
 */
package app.di

import app.connection.DeviceStateStream
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DeviceStateStreamDefinition: Scope.(ParametersHolder) -> DeviceStateStream = {
    DeviceStateStream(
        get<SubscriptionSettings>(
            SubscriptionSettings::class,
            null,
            null
        )
    )
}
