/*
 * Koin definition object that wraps a Set from the scope into an InitializerSet.
 */
package app.di

import app.startup.InitializerSet
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds InitializerSet from the Set resolved by its raw class.
 */
public object InitializerSetDefinition : Function2<Scope, ParametersHolder, InitializerSet> {
  /**
   * p2 is never read, and the Set is passed on as it was resolved.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): InitializerSet {
    // The lookup key is Set::class alone, so the element type plays no part in which set is found.
    return InitializerSet(p1.get(Set::class, null, null))
  }
}
