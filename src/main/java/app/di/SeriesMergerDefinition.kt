/*
 * Koin definition with no dependencies; each invoke builds a new SeriesMerger and ignores the
 * scope and parameters passed in.
 */
package app.di

import app.speedtest.chart.SeriesMerger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SeriesMergerDefinition : Function2<Scope, ParametersHolder, SeriesMerger> {


	override fun invoke(p1: Scope, p2: ParametersHolder): SeriesMerger {
		return SeriesMerger()
	}

}
