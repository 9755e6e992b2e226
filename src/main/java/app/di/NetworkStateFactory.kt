/*
 * Koin definition that builds DefaultNetworkMonitor from the container's Context and its
 * DefaultNetworkListener, which is imported here as NetworkMonitorDelegate; the passed parameters
 * are ignored.
 */
package app.di

import android.content.Context
import app.vpn.DefaultNetworkMonitor
import app.vpn.DefaultNetworkListener as NetworkMonitorDelegate

internal object NetworkStateFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DefaultNetworkMonitor> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): DefaultNetworkMonitor = DefaultNetworkMonitor(
        _this.get(Context::class, null, null),
        _this.get(NetworkMonitorDelegate::class, null, null)
    )
}
