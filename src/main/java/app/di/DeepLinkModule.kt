/*
 * Builds a Koin module holding one lazily created DeepLinkDelegate single and a set of use-case
 * factories, each of which constructs a new instance per lookup.
 */
package app.di

import app.connection.AccountParamsAction
import app.connection.AccountRefreshUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountResetUseCase
import app.connection.AccountSignOutUseCase
import app.connection.AccountStreamUseCase
import app.connection.AccountUpdateAction
import app.connection.PlansUseCase
import app.connection.ProfileSettingsValue
import app.connection.ShortcutFlagValue
import app.api.DeepLinkDelegate
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The use cases DeepLinkViewModel takes that FactoryRegistrar does not build yet (their lines of
 * PendingFactoryRegistrar, SixthUseCaseFactoryDefinition, IntegrationsModule and ModuleDefinition), with the shared
 * DeepLinkDelegate. It waits in waitingModules: several take SubscriptionSettings.
 */
val deepLinkModule: Module = module {
    // createdAtStart = false means the delegate is built at its first lookup and then shared;
    // profileModule registers the same definition object.
    single<DeepLinkDelegate>(createdAtStart = false, definition = DeepLinkDelegateDefinition)
    // Definitions written with () are class instances created once when the module block runs;
    // those without () are used directly.
    factory(definition = LocationServiceUseCaseDefinition())
    factory(definition = ProfileFetchUseCaseDefinition)
    // Registration order within the module does not matter, because inline lambdas resolve their
    // get() arguments only when the use case is requested.
    factory { AccountRemoveUseCase(get(), get()) }
    factory(definition = ProtocolRouteActionDefinition())
    factory(definition = ShortcutRefreshActionDefinition())
    factory(definition = SubscriptionStateUseCaseDefinition)
    factory { AccountStreamUseCase(get()) }
    factory { AccountUpdateAction(get()) }
    factory { AccountParamsAction(get()) }
    // CheckoutUseCaseDefinition is also registered in profileModule.
    factory(definition = CheckoutUseCaseDefinition)
    factory { AccountRefreshUseCase(get()) }
    factory(definition = MarketingFlowUseCaseDefinition)
    factory { PlansUseCase(get()) }
    factory { AccountSignOutUseCase(get()) }
    factory { AccountResetUseCase(get()) }
    factory { ProfileSettingsValue(get()) }
    factory(definition = AccountSignOutUseCase3Definition())
    factory(definition = ShortcutStateUseCase2Definition)
    factory(definition = ShortcutCompletionUseCaseDefinition)
    factory { ShortcutFlagValue(get()) }
    factory(definition = ReportFactoryDefinition)
    // integrationsModule registers BillingFactoryDefinition as a factory too.
    factory(definition = BillingFactoryDefinition)
}
