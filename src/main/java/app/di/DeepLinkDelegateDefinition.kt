/*
 * Koin definition object that builds the DeepLinkDelegate; deepLinkModule and profileModule both
 * register it as a single.
 */
package app.di

import app.api.ApiClient
import app.api.DeepLinkDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single DeepLinkDelegate sharing the ApiClient with the deep-link factories.
 */
object DeepLinkDelegateDefinition : Function2<Scope, ParametersHolder, DeepLinkDelegate> {
    /**
     * deepLinkService receives whatever is bound to ApiClient, looked up with no qualifier.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = DeepLinkDelegate(
        deepLinkService = p1.get(ApiClient::class, null, null)
    )
}
