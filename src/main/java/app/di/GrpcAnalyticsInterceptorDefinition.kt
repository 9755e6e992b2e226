/*
 * Koin definition function that creates a GrpcAnalyticsInterceptor around whichever EventRelay the
 * scope resolves without a qualifier; the parameters holder is not read.
 */
package app.di

import app.auth.GrpcAnalyticsInterceptor
import app.core.EventRelay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GrpcAnalyticsInterceptorDefinition : (Scope, ParametersHolder) -> GrpcAnalyticsInterceptor {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GrpcAnalyticsInterceptor =
        GrpcAnalyticsInterceptor(
            scope.get(EventRelay::class, null, null)
        )
}
