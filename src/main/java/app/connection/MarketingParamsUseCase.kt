package app.connection

import app.usecase.CompletableUseCase
import app.vpn.ServiceRepository
import io.reactivex.Single

class MarketingParamsUseCase(private val marketing: ServiceRepository) : CompletableUseCase<String, String>() {

    override fun createCompletable(params: String): Single<String> {
        // The string is submitted unchanged; no validation happens here.
        return marketing.buildUtmLink(params)
    }
}
