/*
 * Koin definition object that builds WorkScheduler from the scope's Context.
 */
package app.di

import android.content.Context
import app.work.WorkScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single WorkScheduler bound to the Context registered in the scope.
 */
object WorkSchedulerDefinition : Function2<Scope, ParametersHolder, WorkScheduler> {
    /**
     * Koin throws if no Context is registered, for example when androidContext was not set at
     * startup.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = WorkScheduler(
        context = p1.get(Context::class, null, null)
    )
}
