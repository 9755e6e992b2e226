/*
 * Creates a GoogleSignInHelper from the NetworkProfiler that the calling Koin scope resolves.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.auth.NetworkProfiler
import app.onboarding.GoogleSignInHelper

object DependentServiceFactory : Function2<Scope, ParametersHolder, GoogleSignInHelper> {

    /**
     * The injected parameters are unused; only the unqualified NetworkProfiler definition can
     * satisfy this get.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GoogleSignInHelper(scope.get(NetworkProfiler::class, null, null))
}
