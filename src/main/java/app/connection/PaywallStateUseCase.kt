package app.connection

import app.model.AuthAction
import app.model.ProtectionState2
import app.model.FeatureTab
import app.model.ProcessAdditionalFeatureRequest
import app.usecase.ZipperBase
import io.reactivex.Single as p_2

class PaywallStateUseCase :
  ZipperBase<ProcessAdditionalFeatureRequest, AuthAction>() {

  /**
   * For the current tab, only the devices tab leads to an action; every other tab dismisses.
   */
  override fun proceed(params: ProcessAdditionalFeatureRequest): p_2<AuthAction> = when (params.isSecondary) {
    true -> when (val tab = params.additionalFeature) {
      is FeatureTab.LimitedFeatureTab.DevicesTab -> when {
        // Guests are sent to auth with false; experienced non-premium users cancel.
        tab.isGuest -> p_2.just(AuthAction.Account.Auth(false))
        tab.isExperienced && !tab.isPremium -> p_2.just(AuthAction.Account.Cancel)
        else -> p_2.just(AuthAction.Dismiss)
      }
      else -> p_2.just(AuthAction.Dismiss)
    }
    // For other tabs, each tab kind maps to its own enhancer or auth action.
    false -> when (val tab = params.additionalFeature) {
      is FeatureTab.LimitedFeatureTab.DevicesTab -> when (params.isBanner) {
        // Dismiss takes priority over the guest check on the devices tab.
        true -> p_2.just(AuthAction.Enhancer.Skip)
        false -> when {
          tab.isGuest -> p_2.just(AuthAction.Account.Auth(true))
          else -> p_2.just(AuthAction.Enhancer.Reset)
        }
      }
      is FeatureTab.LimitedFeatureTab.ExtensionTab -> p_2.just(AuthAction.Enhancer.Extension(tab.isGuest))
      is FeatureTab.PremiumTab -> p_2.just(AuthAction.Enhancer.Open)
      is FeatureTab.EnhancersTab -> when {
        // With DNS unavailable the toggle is replaced by opening the enhancer screen.
        tab.enhancersState == ProtectionState2.UnavailableState -> p_2.just(AuthAction.Enhancer.Open)
        else -> p_2.just(AuthAction.Enhancer.ToggleEnhancer(params.isEnabled))
      }
      FeatureTab.QuickSettingsTab -> p_2.just(AuthAction.Enhancer.Clear)
      FeatureTab.Hysteria2Tab -> p_2.just(AuthAction.Enhancer.Close)
    }
  }
}
