/*
 * Builds PurchasesUseCase with the billing dependency resolved from the Koin scope by parameter
 * type.
 */
package app.di

import app.connection.PurchasesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReportFactoryDefinition2: Scope.(ParametersHolder) -> PurchasesUseCase = {
    PurchasesUseCase(
        billing = get()
    )
}
