/*
 * Builds the DeepLinkViewModel that the presentation layer injects, resolving all 33 of its
 * collaborators from the Koin scope it is invoked with. Each dependency is fetched by type alone,
 * with no name qualifier and no parameters, into a local. The locals are then passed positionally
 * to the constructor. The fetch order and the constructor order differ, so the two lists must be
 * edited separately when a dependency is added or removed.
 */
package app.di

import app.api.DeepLinkDelegate
import app.core.EventRelay
import app.connection.BillingHolder
import app.connection.LocationServiceUseCase
import app.connection.DeepLinkUseCase
import app.connection.ShortcutRefreshAction
import app.connection.PurchaseFlow2
import app.connection.SubscriptionStateUseCase
import app.connection.AccountUpdateAction
import app.connection.PingNodesUseCase
import app.connection.BillingMapAction
import app.connection.ProfileFetchUseCase
import app.connection.AccountParamsAction
import app.connection.ProtocolRouteAction
import app.connection.AccountStreamUseCase
import app.connection.CheckoutUseCase
import app.connection.AccountRefreshUseCase
import app.connection.AccountHolder
import app.connection.MarketingFlowUseCase
import app.connection.PlansUseCase
import app.connection.AccountRemoveUseCase
import app.connection.ShortcutByIdUseCase
import app.connection.ShortcutServiceHolder
import app.connection.ShortcutFlagValue
import app.connection.AccountResetUseCase
import app.connection.AccountSignOutUseCase
import app.connection.AccountSignOutUseCase3
import app.connection.ShortcutRefreshFlow
import app.connection.AccountServiceHolder
import app.connection.ProfileSettingsValue
import app.connection.ShortcutStateUseCase2
import app.connection.NetworkStatusHolder
import app.connection.ShortcutCompletionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

/**
 * Koin calls this factory through its Function2 shape, passing the resolving scope and any
 * parameters given at injection.
 */
object PresentationViewModelFactory : Function2<Scope, ParametersHolder, DeepLinkViewModel> {

    /**
     * params is never read, so values passed at injection do not reach the ViewModel. All 33 gets
     * finish before construction. If one throws, no ViewModel is built, but singletons resolved by
     * the earlier gets stay created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkViewModel {
        // Resolution order decides which lazily created singletons are built first. Here
        // billingHolder comes first, and any side effects in its construction happen before the
        // rest.
        val billingHolder: BillingHolder = scope.get(BillingHolder::class, null, null)
        val locationServiceUseCase: LocationServiceUseCase = scope.get(LocationServiceUseCase::class, null, null)
        val deepLinkUseCase: DeepLinkUseCase = scope.get(DeepLinkUseCase::class, null, null)
        val shortcutRefreshAction: ShortcutRefreshAction = scope.get(ShortcutRefreshAction::class, null, null)
        // deepLinkDelegate is fetched fifth but passed as the second-to-last constructor argument.
        val deepLinkDelegate: DeepLinkDelegate = scope.get(DeepLinkDelegate::class, null, null)
        val purchaseFlow2: PurchaseFlow2 = scope.get(PurchaseFlow2::class, null, null)
        val subscriptionStateUseCase: SubscriptionStateUseCase = scope.get(SubscriptionStateUseCase::class, null, null)
        // eventRelay is fetched eighth but passed last.
        val eventRelay: EventRelay = scope.get(EventRelay::class, null, null)
        val accountUpdateAction: AccountUpdateAction = scope.get(AccountUpdateAction::class, null, null)
        val pingNodesUseCase: PingNodesUseCase = scope.get(PingNodesUseCase::class, null, null)
        val billingMapAction: BillingMapAction = scope.get(BillingMapAction::class, null, null)
        val profileFetchUseCase: ProfileFetchUseCase = scope.get(ProfileFetchUseCase::class, null, null)
        val accountParamsAction: AccountParamsAction = scope.get(AccountParamsAction::class, null, null)
        // protocolRouteAction is fetched before accountStreamUseCase, but the constructor takes
        // accountStreamUseCase first.
        val protocolRouteAction: ProtocolRouteAction = scope.get(ProtocolRouteAction::class, null, null)
        val accountStreamUseCase: AccountStreamUseCase = scope.get(AccountStreamUseCase::class, null, null)
        val checkoutUseCase: CheckoutUseCase = scope.get(CheckoutUseCase::class, null, null)
        val accountRefreshUseCase: AccountRefreshUseCase = scope.get(AccountRefreshUseCase::class, null, null)
        val accountHolder: AccountHolder = scope.get(AccountHolder::class, null, null)
        val marketingFlowUseCase: MarketingFlowUseCase = scope.get(MarketingFlowUseCase::class, null, null)
        val plansUseCase: PlansUseCase = scope.get(PlansUseCase::class, null, null)
        val accountRemoveUseCase: AccountRemoveUseCase = scope.get(AccountRemoveUseCase::class, null, null)
        val shortcutByIdUseCase: ShortcutByIdUseCase = scope.get(ShortcutByIdUseCase::class, null, null)
        val shortcutServiceHolder: ShortcutServiceHolder = scope.get(ShortcutServiceHolder::class, null, null)
        val shortcutFlagValue: ShortcutFlagValue = scope.get(ShortcutFlagValue::class, null, null)
        val accountResetUseCase: AccountResetUseCase = scope.get(AccountResetUseCase::class, null, null)
        // accountSignOutUseCase is fetched before accountResetUseCase, while the constructor takes
        // them in the same order, signOut then reset. Only accountSignOutUseCase3 follows reset in
        // both lists.
        val accountSignOutUseCase: AccountSignOutUseCase = scope.get(AccountSignOutUseCase::class, null, null)
        val accountSignOutUseCase3: AccountSignOutUseCase3 = scope.get(AccountSignOutUseCase3::class, null, null)
        // shortcutRefreshFlow is among the last fetched, yet it is the eighth constructor
        // argument, right after accountUpdateAction.
        val shortcutRefreshFlow: ShortcutRefreshFlow = scope.get(ShortcutRefreshFlow::class, null, null)
        val accountServiceHolder: AccountServiceHolder = scope.get(AccountServiceHolder::class, null, null)
        val profileSettingsValue: ProfileSettingsValue = scope.get(ProfileSettingsValue::class, null, null)
        val shortcutStateUseCase2: ShortcutStateUseCase2 = scope.get(ShortcutStateUseCase2::class, null, null)
        val networkStatusHolder: NetworkStatusHolder = scope.get(NetworkStatusHolder::class, null, null)
        val shortcutCompletionUseCase: ShortcutCompletionUseCase = scope.get(ShortcutCompletionUseCase::class, null, null)
        // The arguments follow the constructor's parameter order, not the fetch order above. Every
        // local is used exactly once.
        return DeepLinkViewModel(billingHolder, locationServiceUseCase,
            deepLinkUseCase, shortcutRefreshAction, purchaseFlow2, subscriptionStateUseCase, accountUpdateAction,
            shortcutRefreshFlow, pingNodesUseCase, billingMapAction, profileFetchUseCase, accountParamsAction,
            accountStreamUseCase, protocolRouteAction, checkoutUseCase, accountRefreshUseCase, accountHolder,
            marketingFlowUseCase, plansUseCase, accountRemoveUseCase, shortcutByIdUseCase, shortcutServiceHolder,
            shortcutFlagValue, accountSignOutUseCase, accountResetUseCase, accountSignOutUseCase3,
            accountServiceHolder, profileSettingsValue, shortcutStateUseCase2, networkStatusHolder,
            shortcutCompletionUseCase, deepLinkDelegate, eventRelay,
        )
    }
}
