/*
 * Koin definition that creates an AppsFlyerTracker, passing it the Android Context held in the
 * resolving scope.
 */
package app.di

import android.content.Context
import app.analytics.AppsFlyerTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object AppsFlyerTrackerDefinition : Function2<Scope, ParametersHolder, AppsFlyerTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppsFlyerTracker {
        // The Context is taken by type with no qualifier.
        return AppsFlyerTracker(p1.get(TypeRefs.typeOf(Context::class.java), null, null))
    }
}
