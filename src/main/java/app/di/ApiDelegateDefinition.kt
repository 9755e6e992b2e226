/*
 * Koin definition object that constructs a DeepLinkRouter each time it is invoked.
 */
package app.di

import app.api.DeepLinkRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the deep-link router (HttpModule's ApiDelegate, also served as ApiClient) from the
 * preferences, the deep-link relay and the route registry in the scope.
 */
object ApiDelegateDefinition : Function2<Scope, ParametersHolder, DeepLinkRouter> {
    /**
     * Each scope.get() infers its type from the constructor parameter it fills; params is never
     * read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkRouter = DeepLinkRouter(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
