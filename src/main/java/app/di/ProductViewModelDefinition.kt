/*
 * Koin definition for ProductViewModel that mirrors IntroductoryViewModelDefinition. It resolves
 * the same seven unqualified dependencies from the scope in the same order and passes them to the
 * constructor in the same argument order. The ParametersHolder is unused, so callers cannot supply
 * runtime values through this definition. Koin fails resolution if any of the seven types lacks an
 * unqualified definition.
 */
package app.di

import app.connection.BillingMapAction
import app.connection.DeepLinkLauncher
import app.connection.MarketingParamsUseCase
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ProductViewModelDefinition : Function2<Scope, ParametersHolder, ProductViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ProductViewModel {
    // Dependencies are resolved in this order, which differs from the constructor's parameter order.
    val billingMapAction: BillingMapAction = p1.get(BillingMapAction::class, null, null)
    val purchaseFlow: PurchaseFlow = p1.get(PurchaseFlow::class, null, null)
    val purchaseFlow2: PurchaseFlow2 = p1.get(PurchaseFlow2::class, null, null)
    val deepLinkLauncher: DeepLinkLauncher = p1.get(DeepLinkLauncher::class, null, null)
    val promoCodeUseCase: PromoCodeUseCase = p1.get(PromoCodeUseCase::class, null, null)
    val marketingParamsUseCase: MarketingParamsUseCase = p1.get(MarketingParamsUseCase::class, null, null)
    val eventRelay: EventRelay = p1.get(EventRelay::class, null, null)
    // As in the introductory definition, promoCodeUseCase precedes deepLinkLauncher here even
    // though it was resolved after it.
    return ProductViewModel(billingMapAction, purchaseFlow, purchaseFlow2, promoCodeUseCase, deepLinkLauncher, marketingParamsUseCase, eventRelay)
  }
}
