package app.connection

import app.model.UpdateAppModeRequest
import app.usecase.ZipperBase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Single as p_2

internal class MarketingFlowUseCase(
  private val marketingService: ServiceRepository,
  private val profileService: SubscriptionSettings,
) : ZipperBase<UpdateAppModeRequest, Any>() {

  /**
   * Maps the flow option to a navigation result; an empty option yields NoRefresh instead of
   * failing.
   */
  override fun proceed(params: UpdateAppModeRequest): p_2<Any> =
    marketingService.getFlow().h { option ->
      when (option) {
        is FlowOption.Product -> p_2.j(
          OpenProductDetails(params.locale, option.planId, afterPurchase = true),
        )
        is FlowOption.Trial -> p_2.j(ShowTrialPaywall(params.locale))
        FlowOption.Empty -> p_2.j(NoRefresh)
      }
    }
}
