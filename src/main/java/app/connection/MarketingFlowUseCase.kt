package app.connection

import app.model.ProfileChange
import app.model.UpdateAppModeRequest
import app.usecase.ZipperBase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class MarketingFlowUseCase(
  val marketingService: ServiceRepository,
  val profileService: SubscriptionSettings,
) : ZipperBase<UpdateAppModeRequest, ProfileChange>() {

  /**
   * Compares the stored app mode with the requested one; ProfileChangeMapper saves the new mode
   * and reports the change.
   */
  override fun proceed(params: UpdateAppModeRequest): Single<ProfileChange> =
    marketingService.getAppMode().flatMap(ProfileChangeMapper(params, this)::invoke)
}
