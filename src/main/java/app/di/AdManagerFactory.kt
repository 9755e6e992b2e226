/*
 * Koin definition that builds AdManager from the container's DeepLinkDelegate, DeepLinkRelay and
 * RefreshSignals, each resolved by type with no qualifier; the passed parameters go unused.
 */
package app.di

import app.api.AppsFlyerListener as AdManager
import app.api.DeepLinkDelegate
import app.core.DeepLinkRelay
import app.core.RefreshSignals

internal object AdManagerFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AdManager> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): AdManager = AdManager(
        _this.get(DeepLinkDelegate::class, null, null),
        _this.get(DeepLinkRelay::class, null, null),
        _this.get(RefreshSignals::class, null, null)
    )
}
