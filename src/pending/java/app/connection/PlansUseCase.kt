package app.connection

import app.bundles.toApiConfig
import app.model.ApiConfig
import app.model.SignInStep
import app.usecase.SingleSubscriberBase
import app.vpn.ServiceRepository
import io.reactivex.Single as p_2

internal class PlansUseCase(
  private val marketingService: ServiceRepository,
) : SingleSubscriberBase<SignInStep>() {

  /**
   * The flow becomes an api config; a dev config starts sign-in, a user config finishes it.
   */
  override fun createSingle(): p_2<SignInStep> =
    marketingService.getAppMode()
      .map { it.toApiConfig() }
      .map { startState ->
        when (startState) {
          is ApiConfig.DevConfig -> SignInStep.Start
          is ApiConfig.UserConfig -> SignInStep.Finish
        }
      }
}
