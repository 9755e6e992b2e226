package app.di

import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder
import app.auth.NetworkProfiler
import app.onboarding.GoogleSignInHelper

/**
 * Creates the sign-in helper with the profiler resolved from the scope; the parameters holder is
 * not used.
 */
object DependentServiceFactory : Function2<DefinitionScope, ParametersHolder, GoogleSignInHelper> {

    override fun invoke(scope: DefinitionScope, params: ParametersHolder) =
        GoogleSignInHelper(scope.get(NetworkProfiler::class, null, null))
}
