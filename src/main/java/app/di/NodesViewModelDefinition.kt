/*
 * Creates a NodesViewModel from five scope lookups. The arguments are positional, so each get()
 * infers its type from the constructor parameter in that slot, and reordering the constructor
 * changes which type each call fetches.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NodesViewModelDefinition : Function2<Scope, ParametersHolder, NodesViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NodesViewModel = NodesViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
