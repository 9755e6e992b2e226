package app.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import chart.ChartDataStore
import org.koin.core.scope.Scope as DefinitionScope
import kotlin.jvm.internal.Lambda as LambdaBase

/**
 * Factory for ChartDataStore. It has no dependencies, and each invocation creates a fresh
 * instance.
 */
object ChartDataStoreDefinition : LambdaBase(2), Function2<DefinitionScope, ParametersHolder, Any> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ChartDataStore {
        return ChartDataStore()
    }
}
