/*
 * Koin definition that builds ShortcutRefreshAction from the scope's BillingApi and MainViewModel,
 * the same two types that AccountSignOutUseCase3's definition resolves.
 */
package app.di

import app.connection.ShortcutRefreshAction
import app.vpn.BillingApi
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ShortcutRefreshActionDefinition : Function2<Scope, ParametersHolder, ShortcutRefreshAction> {
	override fun invoke(p1: Scope, p2: ParametersHolder): ShortcutRefreshAction {
		return ShortcutRefreshAction(p1.get<BillingApi>(), p1.get<MainViewModel>())
	}
}
