/*
 * Koin definition that builds AccountSignOutUseCase3 from the scope's BillingApi and MainViewModel
 * bindings; parameters passed at injection time are not read.
 */
package app.di

import app.connection.AccountSignOutUseCase3
import app.vpn.BillingApi
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountSignOutUseCase3Definition : Function2<Scope, ParametersHolder, AccountSignOutUseCase3> {
	override fun invoke(p1: Scope, p2: ParametersHolder): AccountSignOutUseCase3 {
		return AccountSignOutUseCase3(p1.get<BillingApi>(), p1.get<MainViewModel>())
	}
}
