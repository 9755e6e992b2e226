/*
 * Creates a ShortcutStateUseCase3 wrapped around the MainViewModel that the scope resolves.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.vpn.MainViewModel
import app.connection.ShortcutStateUseCase3

object SingleDependencyFactory : Function2<Scope, ParametersHolder, ShortcutStateUseCase3> {

    /**
     * The MainViewModel is looked up with no qualifier or parameters, so whatever unqualified
     * definition the scope finds is passed in.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ShortcutStateUseCase3(scope.get(MainViewModel::class, null, null))
}
