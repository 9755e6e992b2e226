/*
 * Koin definition that supplies a vico CartesianChartModelProducer, imported here under the alias
 * ChartDataStore and built with its no-argument constructor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer as ChartDataStore
import org.koin.core.scope.Scope

object ChartDataStoreDefinition : Function2<Scope, ParametersHolder, ChartDataStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChartDataStore {
        return ChartDataStore()
    }
}
