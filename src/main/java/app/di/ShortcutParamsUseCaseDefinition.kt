/*
 * Koin definition that builds a ShortcutParamsUseCase around the unqualified MainViewModel in the
 * current scope; call parameters go unused.
 */
package app.di

import app.connection.ShortcutParamsUseCase
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShortcutParamsUseCaseDefinition: Scope.(ParametersHolder) -> ShortcutParamsUseCase = {
    ShortcutParamsUseCase(
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        )
    )
}
