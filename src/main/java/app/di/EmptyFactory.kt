/*
 * Supplies a ZendeskIdentityUpdater that needs nothing from the Koin graph.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.analytics.ZendeskIdentityUpdater

internal object EmptyFactory : Function2<Scope, ParametersHolder, ZendeskIdentityUpdater> {

    /**
     * Neither scope nor params is read, so each call just constructs a fresh instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ZendeskIdentityUpdater()
}
