/*
 * Builds the AppsFlyer PurchaseClient for the Google Play store. The first builder argument and
 * the subscription validation result listener both come from the Koin scope.
 */
package app.di

import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PurchaseClientDefinition : Function2<Scope, ParametersHolder, PurchaseClient> {
    /**
     * Subscription logging is switched on and sandbox mode off before build() creates the client.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PurchaseClient = PurchaseClient.Builder(scope.get(), Store.GOOGLE)
        .logSubscriptions(true)
        .setSandbox(false)
        .setSubscriptionValidationResultListener(scope.get())
        .build()
}
