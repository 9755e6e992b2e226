package app.connection

import app.bundles.toApiConfig
import app.model.ApiConfig
import app.model.DebugModeAccess
import app.usecase.SingleSubscriberBase
import app.vpn.ServiceRepository
import io.reactivex.Single

class PlansUseCase(
  private val marketingService: ServiceRepository,
) : SingleSubscriberBase<DebugModeAccess>() {

  /**
   * The flow becomes an api config; a dev config grants debug access, a user config denies it.
   */
  override fun createSingle(): Single<DebugModeAccess> =
    marketingService.getAppMode()
      .map { it.toApiConfig() }
      .map { startState ->
        when (startState) {
          is ApiConfig.DevConfig -> DebugModeAccess.Granted
          is ApiConfig.UserConfig -> DebugModeAccess.Denied
        }
      }
}
