package app.di

import org.koin.core.parameter.ParametersHolder
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer as ChartDataStore
import org.koin.core.scope.Scope as DefinitionScope

/**
 * Factory for ChartDataStore. It has no dependencies, and each invocation creates a fresh
 * instance.
 */
object ChartDataStoreDefinition : Function2<DefinitionScope, ParametersHolder, ChartDataStore> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ChartDataStore {
        return ChartDataStore()
    }
}
