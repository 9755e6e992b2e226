/*
 * Builds the HomeViewModel from nineteen collaborators, each resolved by type from the invoking
 * Koin scope with no qualifier or parameters. The locals are fetched in one order and passed to
 * the constructor in another. Adding a dependency therefore means adding a get here and placing
 * the argument at its constructor position.
 */
package app.di

import app.core.EventRelay
import app.connection.ShortcutStoreHolder
import app.connection.ProfileToggleUseCase
import app.connection.SubscribePingStateUseCase
import app.connection.ProfileShortcutFlow
import connection.ConnectShortcutUseCase
import app.connection.NetworkStatusUseCase
import app.connection.DashboardStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.BillingStateUseCase
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutController
import app.connection.ShortcutReconnector
import app.connection.ProfileFetchUseCase
import app.connection.DeviceStateStream
import app.connection.ProfileHolder2
import app.connection.NodePipeHolder
import app.connection.EnhancerStateUseCase
import app.connection.AccountToggleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DefinitionScope
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

/**
 * This is used as a Koin factory function. Scope is imported under the alias DefinitionScope.
 */
object HomeViewModelFactory : Function2<DefinitionScope, ParametersHolder, HomeViewModel> {

    /**
     * params is unused. All gets run before construction, so one missing definition aborts
     * creation after the earlier singletons have already been built.
     */
    override fun invoke(scope: DefinitionScope, params: ParametersHolder): HomeViewModel {
        val shortcutStoreHolder: ShortcutStoreHolder = scope.get(ShortcutStoreHolder::class, null, null)
        val profileToggleUseCase: ProfileToggleUseCase = scope.get(ProfileToggleUseCase::class, null, null)
        val subscribePingStateUseCase: SubscribePingStateUseCase = scope.get(SubscribePingStateUseCase::class, null, null)
        val profileShortcutFlow: ProfileShortcutFlow = scope.get(ProfileShortcutFlow::class, null, null)
        // ConnectShortcutUseCase comes from the top-level connection package, not app.connection.
        // The lookup matches only a definition of that exact class.
        val connectShortcutUseCase: ConnectShortcutUseCase = scope.get(ConnectShortcutUseCase::class, null, null)
        val networkStatusUseCase: NetworkStatusUseCase = scope.get(NetworkStatusUseCase::class, null, null)
        val dashboardStateUseCase: DashboardStateUseCase = scope.get(DashboardStateUseCase::class, null, null)
        val connectionStatusFlow: ConnectionStatusFlow = scope.get(ConnectionStatusFlow::class, null, null)
        // billingStateUseCase is fetched ninth but passed third, ahead of
        // subscribePingStateUseCase.
        val billingStateUseCase: BillingStateUseCase = scope.get(BillingStateUseCase::class, null, null)
        val shortcutParamsUpdater: ShortcutParamsUpdater = scope.get(ShortcutParamsUpdater::class, null, null)
        val shortcutController: ShortcutController = scope.get(ShortcutController::class, null, null)
        val shortcutReconnector: ShortcutReconnector = scope.get(ShortcutReconnector::class, null, null)
        val profileFetchUseCase: ProfileFetchUseCase = scope.get(ProfileFetchUseCase::class, null, null)
        val deviceStateStream: DeviceStateStream = scope.get(DeviceStateStream::class, null, null)
        val profileHolder2: ProfileHolder2 = scope.get(ProfileHolder2::class, null, null)
        val nodePipeHolder: NodePipeHolder = scope.get(NodePipeHolder::class, null, null)
        val enhancerStateUseCase: EnhancerStateUseCase = scope.get(EnhancerStateUseCase::class, null, null)
        val accountToggleUseCase: AccountToggleUseCase = scope.get(AccountToggleUseCase::class, null, null)
        // eventRelay is fetched last and also passed last.
        val eventRelay: EventRelay = scope.get(EventRelay::class, null, null)
        // The arguments follow the constructor order; for example, connectShortcutUseCase goes
        // eighth, after networkStatusUseCase.
        return HomeViewModel(shortcutStoreHolder, profileToggleUseCase,
            billingStateUseCase, subscribePingStateUseCase, dashboardStateUseCase, connectionStatusFlow,
            networkStatusUseCase, connectShortcutUseCase, profileShortcutFlow, shortcutParamsUpdater,
            shortcutController, shortcutReconnector, profileFetchUseCase, deviceStateStream, profileHolder2,
            nodePipeHolder, enhancerStateUseCase, accountToggleUseCase, eventRelay,
        )
    }
}
