package app.di

import app.core.ErrorLiveData
import kotlin.jvm.functions.Function2
import lr.DefinitionScope
import ir.ParametersHolder

/**
 * Returns a new ErrorLiveData on every call; nothing is taken from the scope.
 */
public object ErrorLiveDataDefinition : Function2<DefinitionScope, ParametersHolder, ErrorLiveData> {
  public override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ErrorLiveData {
    return ErrorLiveData()
  }
}
