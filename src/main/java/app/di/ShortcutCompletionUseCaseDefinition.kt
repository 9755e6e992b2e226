package app.di

import app.connection.ShortcutCompletionUseCase
import app.vpn.MainViewModel
import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds ShortcutCompletionUseCase around the unqualified MainViewModel from the scope; parameters
 * are ignored.
 */
public object ShortcutCompletionUseCaseDefinition : Function2<DefinitionScope, ParametersHolder, ShortcutCompletionUseCase> {
  public override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ShortcutCompletionUseCase {
    return ShortcutCompletionUseCase(p1.get(MainViewModel::class, null, null))
  }
}
