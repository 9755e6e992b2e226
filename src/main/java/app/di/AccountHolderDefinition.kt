/*
 * Koin definition that wraps the BillingApi resolved unqualified from the given scope in a new
 * AccountHolder, ignoring passed parameters.
 */
package app.di

import app.connection.AccountHolder
import app.vpn.BillingApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AccountHolderDefinition : Function2<Scope, ParametersHolder, AccountHolder> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AccountHolder {
    return AccountHolder(p1.get(BillingApi::class, null, null))
  }
}
