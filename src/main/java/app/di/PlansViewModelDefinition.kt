/*
 * Koin definition that assembles PlansViewModel from eleven collaborators. PurchasesUseCase comes
 * through AppUtils.executeRequest, which is handed the scope and the ParametersHolder, and its
 * result is cast. The other ten are fetched from the scope by type, with no qualifier or
 * parameters. Every lookup completes before the constructor runs, so one missing binding aborts
 * the whole build.
 */
package app.di

import app.connection.DeviceStateStream
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.connection.PurchasesUseCase
import app.connection.ProfileFetchUseCase
import app.connection.ProfileRefreshUseCase
import app.connection.ProfileHolder
import app.connection.ProfileToggleHolder
import app.connection.DeepLinkLauncher
import app.connection.ProfileSyncAction
import app.core.EventRelay
import app.task.AppUtils
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

/**
 * Internal, so it is visible only within this module.
 */
internal object PlansViewModelDefinition : Function2<Scope, ParametersHolder, PlansViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PlansViewModel {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order.
        val purchasesUseCase = AppUtils.`executeRequest`(p1, "$" + "this\$viewModel", p2, "it", PurchasesUseCase::class.java, null, null) as PurchasesUseCase
        // The cast above throws ClassCastException if executeRequest yields anything but a
        // PurchasesUseCase.
        val purchaseFlow: PurchaseFlow = p1.get(TypeRefs.typeOf(PurchaseFlow::class.java), null, null)
        val purchaseFlow2: PurchaseFlow2 = p1.get(TypeRefs.typeOf(PurchaseFlow2::class.java), null, null)
        val deepLinkLauncher: DeepLinkLauncher = p1.get(TypeRefs.typeOf(DeepLinkLauncher::class.java), null, null)
        val profileSyncAction: ProfileSyncAction = p1.get(TypeRefs.typeOf(ProfileSyncAction::class.java), null, null)
        val profileFetchUseCase: ProfileFetchUseCase = p1.get(TypeRefs.typeOf(ProfileFetchUseCase::class.java), null, null)
        val profileRefreshUseCase: ProfileRefreshUseCase = p1.get(TypeRefs.typeOf(ProfileRefreshUseCase::class.java), null, null)
        val profileHolder: ProfileHolder = p1.get(TypeRefs.typeOf(ProfileHolder::class.java), null, null)
        val profileToggleHolder: ProfileToggleHolder = p1.get(TypeRefs.typeOf(ProfileToggleHolder::class.java), null, null)
        val deviceStateStream: DeviceStateStream = p1.get(TypeRefs.typeOf(DeviceStateStream::class.java), null, null)
        val eventRelay: EventRelay = p1.get(TypeRefs.typeOf(EventRelay::class.java), null, null)
        // Argument order follows the constructor, not the resolution order. For example,
        // deviceStateStream is resolved after profileHolder and profileToggleHolder but is passed
        // eighth, ahead of both.
        return PlansViewModel(purchasesUseCase, purchaseFlow, purchaseFlow2, deepLinkLauncher, profileSyncAction, profileFetchUseCase, profileRefreshUseCase, deviceStateStream, profileHolder, profileToggleHolder, eventRelay)
    }
}
