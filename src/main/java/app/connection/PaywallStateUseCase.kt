/*
 * Maps a feature tab and its flags to an action, emitted at once as a single. Secondary requests
 * act only on the devices tab: guests get Auth(false), experienced non-premium users get Cancel,
 * and all others get Dismiss. Primary requests choose an action for each tab kind, so a new tab
 * subtype would need a branch in the false arm.
 */
package app.connection

import app.model.AuthAction
import app.model.ProtectionState2
import app.model.FeatureTab
import app.model.ProcessAdditionalFeatureRequest
import app.usecase.ZipperBase
import io.reactivex.Single

class PaywallStateUseCase :
  ZipperBase<ProcessAdditionalFeatureRequest, AuthAction>() {

  override fun proceed(params: ProcessAdditionalFeatureRequest): Single<AuthAction> = when (params.isSecondary) {
    true -> when (val tab = params.additionalFeature) {
      is FeatureTab.LimitedFeatureTab.DevicesTab -> when {
        // Guest is tested first, so a guest who is also experienced still gets Auth(false).
        tab.isGuest -> Single.just(AuthAction.Account.Auth(false))
        tab.isExperienced && !tab.isPremium -> Single.just(AuthAction.Account.Cancel)
        else -> Single.just(AuthAction.Dismiss)
      }
      else -> Single.just(AuthAction.Dismiss)
    }
    false -> when (val tab = params.additionalFeature) {
      is FeatureTab.LimitedFeatureTab.DevicesTab -> when (params.isBanner) {
        // On the devices tab, a banner gives Skip before the guest check is reached.
        true -> Single.just(AuthAction.Enhancer.Skip)
        false -> when {
          tab.isGuest -> Single.just(AuthAction.Account.Auth(true))
          else -> Single.just(AuthAction.Enhancer.Reset)
        }
      }
      is FeatureTab.LimitedFeatureTab.ExtensionTab -> Single.just(AuthAction.Enhancer.Extension(tab.isGuest))
      is FeatureTab.PremiumTab -> Single.just(AuthAction.Enhancer.Open)
      is FeatureTab.EnhancersTab -> when {
        tab.enhancersState == ProtectionState2.UnavailableState -> Single.just(AuthAction.Enhancer.Open)
        else -> Single.just(AuthAction.Enhancer.ToggleEnhancer(params.isEnabled))
      }
      FeatureTab.QuickSettingsTab -> Single.just(AuthAction.Enhancer.Clear)
      FeatureTab.Hysteria2Tab -> Single.just(AuthAction.Enhancer.Close)
    }
  }
}
