/*
 * Builds GiftProductViewModel by pulling seven dependencies out of the Koin scope. The object form
 * implements the plain two-argument function type, which Kotlin accepts where a Scope-receiver
 * definition is expected.
 */
package app.di

import app.connection.BillingMapAction
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiftViewModelDefinition : (Scope, ParametersHolder) -> GiftProductViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): GiftProductViewModel {
        // The declared type fixes which definition get() returns before it is handed over as
        // subscribePlanUseCase.
        val billingMapAction: BillingMapAction = scope.get()

        return GiftProductViewModel(
            subscribePlanUseCase = billingMapAction,
            restorePurchaseUseCase = scope.get(),
            purchaseItemUseCase = scope.get(),
            checkDeepLinkFacadeUseCase = scope.get(),
            disposeOfferUseCase = scope.get(),
            prepareCompanyUrlUseCase = scope.get(),
            analyticsPipe = scope.get()
        )
    }
}
