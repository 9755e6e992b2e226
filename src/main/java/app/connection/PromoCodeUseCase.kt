/*
 * Passes the given string to the marketing service's addOfferSku and returns that Completable
 * unchanged.
 */
package app.connection

import app.usecase.ParamSubscriber
import app.vpn.ServiceRepository
import io.reactivex.Completable

class PromoCodeUseCase(val marketingService: ServiceRepository) : ParamSubscriber<String>() {

    override fun createObservable(params: String): Completable {
        return marketingService.addOfferSku(params)
    }

}
