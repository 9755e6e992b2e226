/*
 * Koin definition that assembles OfferViewModel from six scope bindings covering the promo bundle
 * stream, promo codes, two purchase flows, deep links and the event relay.
 */
package app.di

import app.connection.DeepLinkLauncher
import app.connection.PromoBundleStream
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.offer.OfferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OfferViewModelDefinition : Function2<Scope, ParametersHolder, OfferViewModel> {
	override fun invoke(p1: Scope, p2: ParametersHolder): OfferViewModel {
		// PurchaseFlow2 is passed third and PurchaseFlow fifth, and each is resolved by its own
		// type.
		return OfferViewModel(p1.get<PromoBundleStream>(), p1.get<PromoCodeUseCase>(), p1.get<PurchaseFlow2>(), p1.get<DeepLinkLauncher>(), p1.get<PurchaseFlow>(), p1.get<EventRelay>())
	}
}
