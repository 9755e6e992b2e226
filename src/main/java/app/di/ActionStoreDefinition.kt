/*
 * Koin definition with no dependencies: every invoke constructs a new ActionStore and ignores both
 * the scope and the parameters.
 */
package app.di

import app.core.ActionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionStoreDefinition : Function2<Scope, ParametersHolder, ActionStore> {


	override fun invoke(p1: Scope, p2: ParametersHolder): ActionStore {
		return ActionStore()
	}

}
