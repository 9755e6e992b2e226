/*
 * Creates a SpeedtestResultStream with its no-argument constructor. Neither the scope nor the
 * parameters are used, so each invoke returns a new, independent instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speedtest.SpeedtestResultStream

object SimpleServiceDefinition : Function2<Scope, ParametersHolder, SpeedtestResultStream> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SpeedtestResultStream = SpeedtestResultStream()

}
