/*
 * Creates a PurchaseValidationListener for Koin. Its single constructor argument is resolved from
 * the scope by the type of that parameter, and params is unused.
 */
package app.di

import app.analytics.PurchaseValidationListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZcGatewayDefinition : Function2<Scope, ParametersHolder, PurchaseValidationListener> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PurchaseValidationListener = PurchaseValidationListener(
        scope.get()
    )
}
