/*
 * Koin definition that builds a MainStateUseCase around the unqualified MainViewModel from the
 * current scope, ignoring call parameters.
 */
package app.di

import app.connection.MainStateUseCase
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MainStateUseCaseDefinition: Scope.(ParametersHolder) -> MainStateUseCase = {
    MainStateUseCase(
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        )
    )
}
