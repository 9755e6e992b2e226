/*
 * Each invoke constructs a new ErrorLiveData with no dependencies; the scope and parameters go
 * unused.
 */
package app.di

import app.core.ErrorLiveData
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ErrorLiveDataDefinition : Function2<Scope, ParametersHolder, ErrorLiveData> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ErrorLiveData {
    return ErrorLiveData()
  }
}
