package app.connection

import app.usecase.CompletableUseCase
import app.vpn.ServiceRepository
import io.reactivex.Single

class MarketingParamsUseCase(private val marketing: ServiceRepository) : CompletableUseCase<String, String>() {
    // The intro screen's terms click names the arguments url and handleResult.
    fun execute(url: String, handleResult: (String) -> Unit) = execute(url, onSuccess = handleResult)

    override fun createCompletable(params: String): Single<String> {
        // The string is submitted unchanged; no validation happens here.
        return marketing.buildUtmLink(params)
    }
}
