/*
 * Koin definition object that builds a CachedRequestExecutor from the scope.
 */
package app.di

import app.auth.CachedRequestExecutor
import app.prefs.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single CachedRequestExecutor backed by AppState.
 */
object CachedRequestExecutorDefinition : Function2<Scope, ParametersHolder, CachedRequestExecutor> {
    /**
     * AppState is resolved by its KClass without qualifier or parameters and passed as the cache
     * argument; p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = CachedRequestExecutor(
        cache = p1.get(AppState::class, null, null)
    )
}
