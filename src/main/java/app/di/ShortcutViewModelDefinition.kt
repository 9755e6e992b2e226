/*
 * Builds a ShortcutViewModel from ten positional scope lookups. Each get() takes its type from the
 * constructor parameter at the same position, so adding, removing or reordering constructor
 * parameters changes which dependency each call resolves.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShortcutViewModelDefinition : Function2<Scope, ParametersHolder, ShortcutViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShortcutViewModel = ShortcutViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

}
