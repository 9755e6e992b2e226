/*
 * Each invoke returns a new TextRelay built with no dependencies or parameters.
 */
package app.di

import app.core.TextRelay
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object TextRelayDefinition : Function2<Scope, ParametersHolder, TextRelay> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): TextRelay {
    return TextRelay()
  }
}
