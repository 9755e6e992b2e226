package app.di

import app.connection.BillingMapAction
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin calls this with the resolving scope; the ParametersHolder is ignored, so callers cannot
 * pass per-instance arguments here.
 */
object GiftViewModelDefinition : (Scope, ParametersHolder) -> GiftProductViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): GiftProductViewModel {
        // Resolved before the other dependencies, so a missing BillingMapAction binding fails
        // first.
        val billingMapAction: BillingMapAction = scope.get()

        return GiftProductViewModel(
            billingMapAction = billingMapAction,
            purchaseFlow = scope.get(),
            purchaseFlow2 = scope.get(),
            deepLinkLauncher = scope.get(),
            promoCodeUseCase = scope.get(),
            marketingParamsUseCase = scope.get(),
            eventRelay = scope.get()
        )
    }
}
