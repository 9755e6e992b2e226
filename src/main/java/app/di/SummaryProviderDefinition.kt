/*
 * Koin definition that creates a SummaryProvider from the scope's unqualified AppState; the
 * ParametersHolder is never read.
 */
package app.di

import app.onboarding.SummaryProvider
import app.prefs.AppState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object SummaryProviderDefinition : Function2<Scope, ParametersHolder, SummaryProvider> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): SummaryProvider {
    return SummaryProvider(p1.get(AppState::class, null, null))
  }
}
