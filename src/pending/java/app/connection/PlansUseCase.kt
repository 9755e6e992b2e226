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
  override fun createObservable(): p_2<SignInStep> =
    marketingService.getFlow()
      .k { it.toApiConfig() }
      .k { startState ->
        when (startState) {
          is ApiConfig.DevConfig -> SignInStep.Start
          is ApiConfig.UserConfig -> SignInStep.Finish
        }
      }
}
