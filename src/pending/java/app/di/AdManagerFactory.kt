package app.di

import app.api.AdManager
import app.api.DeepLinkDelegate
import app.core.DeepLinkRelay
import app.core.RefreshSignals

/**
 * AdManager built from the deep link delegate, the deep link relay and the refresh signals.
 */
internal object AdManagerFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = AdManager(
        _this.a(DeepLinkDelegate::class, null, null),
        _this.a(DeepLinkRelay::class, null, null),
        _this.a(RefreshSignals::class, null, null)
    )
}
