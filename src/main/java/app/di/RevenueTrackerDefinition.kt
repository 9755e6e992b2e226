/*
 * Koin definition that constructs a new RevenueTracker on every invoke, taking nothing from the
 * scope or the parameters.
 */
package app.di

import app.analytics.RevenueTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RevenueTrackerDefinition : Function2<Scope, ParametersHolder, RevenueTracker> {


	override fun invoke(p1: Scope, p2: ParametersHolder): RevenueTracker {
		return RevenueTracker()
	}

}
