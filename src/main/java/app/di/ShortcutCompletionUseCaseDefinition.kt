/*
 * Koin definition that creates a ShortcutCompletionUseCase whose sole dependency, MainViewModel,
 * is fetched unqualified from the scope; the parameters are ignored.
 */
package app.di

import app.connection.ShortcutCompletionUseCase
import app.vpn.MainViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ShortcutCompletionUseCaseDefinition : Function2<Scope, ParametersHolder, ShortcutCompletionUseCase> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ShortcutCompletionUseCase {
    return ShortcutCompletionUseCase(p1.get(MainViewModel::class, null, null))
  }
}
