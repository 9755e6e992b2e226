/*
 * Koin definition object for AndroidNetworkStatus; profileModule registers it as a single also
 * bound to NetworkProfiler, so both types share one instance.
 */
package app.di

import android.content.Context
import app.auth.AndroidNetworkStatus
import app.prefs.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

/**
 * Factory for AndroidNetworkStatus. It is built from the scope's Context and AppState.
 */
object AndroidNetworkStatusDefinition : Function2<Scope, ParametersHolder, AndroidNetworkStatus> {
    /**
     * The passed parameters p2 are never read, and each lookup is keyed by an explicit type
     * reference.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidNetworkStatus {
        // Context comes first and AppState second, matching the constructor. Both are unqualified
        // lookups.
        return AndroidNetworkStatus(p1.get(TypeRefs.typeOf(Context::class.java), null, null), p1.get(TypeRefs.typeOf(AppState::class.java), null, null))
    }
}
