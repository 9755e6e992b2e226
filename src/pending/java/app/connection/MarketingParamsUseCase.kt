package app.connection

import app.usecase.CompletableUseCase
import app.vpn.ServiceRepository
import io.reactivex.Single

class MarketingParamsUseCase(private val marketing: ServiceRepository) : CompletableUseCase<String>() {

    override fun createCompletable(params: String): Single<*> {
        // The string is submitted unchanged; no validation happens here.
        return marketing.submitParams(params)
    }
}
