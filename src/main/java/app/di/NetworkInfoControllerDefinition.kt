/*
 * Koin definition with no dependencies; each invoke constructs a new NetworkInfoController and
 * leaves the scope and parameters unused.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.speedtest.NetworkInfoController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkInfoControllerDefinition : Function2<Scope, ParametersHolder, NetworkInfoController> {


	override fun invoke(p1: Scope, p2: ParametersHolder): NetworkInfoController {
		return NetworkInfoController()
	}

}
