package app.di

import app.core.NetworkStatusState
import kotlin.jvm.functions.Function2
import lr.DefinitionScope
import ir.ParametersHolder

/**
 * Returns a new NetworkStatusState on every call, with no dependencies.
 */
public object NetworkStatusStateDefinition : Function2<DefinitionScope, ParametersHolder, NetworkStatusState> {
  public override fun invoke(p1: DefinitionScope, p2: ParametersHolder): NetworkStatusState {
    return NetworkStatusState()
  }
}
