/*
 * Maps each AppModeEntity emitted by ServiceRepository.observeAppMode to an ApiConfig via
 * toApiConfig, as a parameterless use case.
 */
package app.connection

import app.bundles.toApiConfig
import app.model.ApiConfig
import app.usecase.NoParamUseCase
import app.vpn.ServiceRepository
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import io.reactivex.Flowable

class PromoFlow(private val marketingService: ServiceRepository) : NoParamUseCase<ApiConfig>() {
    override fun createSingle(): Flowable<ApiConfig> {
        return marketingService.observeAppMode().map(PromoEntityMapper)
    }

    /**
     * A stateless mapper object, so one instance serves every emission.
     */
    private object PromoEntityMapper : (AppModeEntity) -> ApiConfig by { it.toApiConfig() }
}
