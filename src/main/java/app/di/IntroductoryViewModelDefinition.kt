/*
 * Koin definition for IntroProductViewModel. It pulls seven unqualified dependencies from the
 * scope into locals and then hands them to the constructor: BillingMapAction, PurchaseFlow,
 * PurchaseFlow2, DeepLinkLauncher, PromoCodeUseCase, MarketingParamsUseCase and EventRelay.
 * Because the ParametersHolder is ignored, this definition passes no runtime arguments to the view
 * model. ProductViewModelDefinition resolves the same seven types in the same order.
 */
package app.di

import app.connection.BillingMapAction
import app.connection.DeepLinkLauncher
import app.connection.MarketingParamsUseCase
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object IntroductoryViewModelDefinition : Function2<Scope, ParametersHolder, IntroProductViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): IntroProductViewModel {
    // Dependencies are resolved in this order, which differs from the constructor's parameter order.
    val billingMapAction: BillingMapAction = p1.get(BillingMapAction::class, null, null)
    val purchaseFlow: PurchaseFlow = p1.get(PurchaseFlow::class, null, null)
    val purchaseFlow2: PurchaseFlow2 = p1.get(PurchaseFlow2::class, null, null)
    val deepLinkLauncher: DeepLinkLauncher = p1.get(DeepLinkLauncher::class, null, null)
    val promoCodeUseCase: PromoCodeUseCase = p1.get(PromoCodeUseCase::class, null, null)
    val marketingParamsUseCase: MarketingParamsUseCase = p1.get(MarketingParamsUseCase::class, null, null)
    val eventRelay: EventRelay = p1.get(EventRelay::class, null, null)
    // promoCodeUseCase is passed before deepLinkLauncher, the opposite of their resolution order.
    // The other five arguments keep the order in which they were resolved.
    return IntroProductViewModel(billingMapAction, purchaseFlow, purchaseFlow2, promoCodeUseCase, deepLinkLauncher, marketingParamsUseCase, eventRelay)
  }
}
