/*
 * Forwards the API client's observeResults() stream of DeepLinkEvent values as a parameterless use
 * case.
 */
package app.connection

import app.api.ApiClient
import app.api.DeepLinkEvent
import app.usecase.NoParamUseCase
import io.reactivex.Flowable

class DeepLinkUseCase(private val deepLinks: ApiClient) : NoParamUseCase<DeepLinkEvent>() {
    override fun createSingle(): Flowable<DeepLinkEvent> {
        return deepLinks.observeResults()
    }
}
