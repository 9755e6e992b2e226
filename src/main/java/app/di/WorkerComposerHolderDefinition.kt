/*
 * Koin definition that builds WorkerComposerHolder over the WorkScheduler resolved from the scope,
 * failing with Koin's missing-definition error if none is bound.
 */
package app.di

import app.connection.WorkerComposerHolder
import app.work.WorkScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WorkerComposerHolderDefinition : Function2<Scope, ParametersHolder, WorkerComposerHolder> {
	override fun invoke(p1: Scope, p2: ParametersHolder): WorkerComposerHolder {
		return WorkerComposerHolder(p1.get<WorkScheduler>())
	}
}
