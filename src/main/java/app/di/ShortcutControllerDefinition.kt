/*
 * Koin definition that builds a ShortcutController around the unqualified MainViewModel from the
 * current scope; call parameters are ignored.
 */
package app.di

import app.connection.ShortcutController
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShortcutControllerDefinition: Scope.(ParametersHolder) -> ShortcutController = {
    ShortcutController(
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        )
    )
}
