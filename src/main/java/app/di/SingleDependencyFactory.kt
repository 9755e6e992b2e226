package app.di

import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder
import app.vpn.MainViewModel
import app.connection.ShortcutStateUseCase3

/**
 * Wraps the scope's MainViewModel in the use case; resolution fails if that type has no
 * unqualified definition.
 */
object SingleDependencyFactory : Function2<DefinitionScope, ParametersHolder, ShortcutStateUseCase3> {

    override fun invoke(scope: DefinitionScope, params: ParametersHolder) =
        ShortcutStateUseCase3(scope.get(MainViewModel::class, null, null))
}
