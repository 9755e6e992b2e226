/*
 * Koin definition that assembles AdditionalFeaturesViewModel from eleven collaborators.
 * ShortcutListStream comes through AppUtils.executeRequest, which is handed both the scope and the
 * ParametersHolder, and its result is cast. The other ten are fetched from the scope by type, with
 * no qualifier or parameters. Every lookup finishes before the constructor runs, so one missing
 * binding aborts the whole build.
 */
package app.di

import app.connection.AccountToggleUseCase
import app.connection.ConnectionStatusFlow
import app.connection.PaywallStateUseCase
import app.connection.ProfileFlagUpdater
import app.connection.ProfileToggleUseCase
import app.connection.ProfileHolder2
import app.connection.ProtocolRouteAction
import app.connection.ShortcutListStream
import app.connection.ShortcutParamsUseCase
import app.connection.ShortcutParamsUpdater
import app.core.EventRelay
import app.task.AppUtils
import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

/**
 * Invoked by Koin with the resolving scope and the parameters supplied at injection time.
 */
object FeaturesViewModelDefinition : Function2<Scope, ParametersHolder, AdditionalFeaturesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AdditionalFeaturesViewModel {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order.
        val shortcutListStream = AppUtils.`executeRequest`(p1, "$" + "this\$viewModel", p2, "it", ShortcutListStream::class.java, null, null) as ShortcutListStream
        // The cast above throws ClassCastException if executeRequest returns anything but a
        // ShortcutListStream. From here on, each dependency resolves straight from the scope.
        val profileToggleUseCase: ProfileToggleUseCase = p1.get(TypeRefs.typeOf(ProfileToggleUseCase::class.java), null, null)
        val paywallStateUseCase: PaywallStateUseCase = p1.get(TypeRefs.typeOf(PaywallStateUseCase::class.java), null, null)
        val profileHolder2: ProfileHolder2 = p1.get(TypeRefs.typeOf(ProfileHolder2::class.java), null, null)
        val shortcutParamsUseCase: ShortcutParamsUseCase = p1.get(TypeRefs.typeOf(ShortcutParamsUseCase::class.java), null, null)
        val connectionStatusFlow: ConnectionStatusFlow = p1.get(TypeRefs.typeOf(ConnectionStatusFlow::class.java), null, null)
        val shortcutParamsUpdater: ShortcutParamsUpdater = p1.get(TypeRefs.typeOf(ShortcutParamsUpdater::class.java), null, null)
        val protocolRouteAction: ProtocolRouteAction = p1.get(TypeRefs.typeOf(ProtocolRouteAction::class.java), null, null)
        val accountToggleUseCase: AccountToggleUseCase = p1.get(TypeRefs.typeOf(AccountToggleUseCase::class.java), null, null)
        val profileFlagUpdater: ProfileFlagUpdater = p1.get(TypeRefs.typeOf(ProfileFlagUpdater::class.java), null, null)
        val eventRelay: EventRelay = p1.get(TypeRefs.typeOf(EventRelay::class.java), null, null)
        // Arguments follow the constructor's order, not the resolution order. For example,
        // shortcutListStream is resolved first but passed second, and protocolRouteAction is
        // resolved eighth but passed fourth.
        return AdditionalFeaturesViewModel(profileToggleUseCase, shortcutListStream, paywallStateUseCase, protocolRouteAction, accountToggleUseCase, profileHolder2, shortcutParamsUseCase, connectionStatusFlow, shortcutParamsUpdater, profileFlagUpdater, eventRelay)
    }
}
