/*
 * Builds BillingMapAction from the billing service in the Koin scope; this is also the type
 * GiftViewModelDefinition requests.
 */
package app.di

import app.connection.BillingMapAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleFactoryDefinition: Scope.(ParametersHolder) -> BillingMapAction = { BillingMapAction(billingService = get()) }
