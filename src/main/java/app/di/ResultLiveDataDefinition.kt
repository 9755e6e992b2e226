/*
 * Koin definition with no dependencies; each invoke returns a new ResultLiveData, and the scope
 * and parameters go unused.
 */
package app.di

import app.core.ResultLiveData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultLiveDataDefinition : Function2<Scope, ParametersHolder, ResultLiveData> {


	override fun invoke(p1: Scope, p2: ParametersHolder): ResultLiveData {
		return ResultLiveData()
	}

}
