package app.di

import android.content.Context
import app.vpn.DefaultNetworkMonitor
import app.vpn.NetworkMonitorDelegate

/**
 * Monitor built from the context and its delegate.
 */
internal object NetworkStateFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = DefaultNetworkMonitor(
        _this.a(Context::class, null, null),
        _this.a(NetworkMonitorDelegate::class, null, null)
    )
}
