/*
 * Declares the notification and profile modules and the two lists of modules Koin starts with.
 * appModules appends waitingModules after the fully resolving modules, so the waiting modules load
 * last. Where two modules register the same type and qualifier, as profileModule and
 * deepLinkModule do for DeepLinkDelegate, the later registration is kept if Koin allows
 * overriding. Both use the same definition object, so the outcome is the same either way. Singles
 * here are lazy and built on first lookup.
 */
package app.di

import app.auth.NetworkProfiler
import app.vpn.BillingBackend
import app.vpn.ReviveNotifier
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import org.koin.core.module.Module
import org.koin.dsl.bind

/** The notification singletons that NotificationsInitializer (AppModules3's appModule) takes. */
val notificationsModule: Module = org.koin.dsl.module {
    // NotificationFactoryDefinition and NotificationHelperDefinition are keyed by their own return
    // types, with no secondary binding.
    single(definition = NotificationFactoryDefinition)
    single(definition = NotificationHelperDefinition)
}

/** The profile repository and the services its users take, looked up by their interfaces. */
val profileModule: Module = org.koin.dsl.module {
    // SyncCoordinator is also served under SubscriptionSettings, the type the waiting modules
    // need.
    single(definition = SyncCoordinatorDefinition) bind SubscriptionSettings::class
    // The same AndroidNetworkStatus instance answers lookups of both AndroidNetworkStatus and
    // NetworkProfiler.
    single(definition = AndroidNetworkStatusDefinition) bind NetworkProfiler::class
    // BillingBackend lookups get this billing service; WaitingFactoryRegistrar's factories depend
    // on it.
    single(definition = BillingServiceDefinition) bind BillingBackend::class
    single(definition = FeatureRepositoryDefinition) bind ServiceRepository::class
    // The connection manager with what it takes; PendingVpnModule registers them with the rest of vpnModule.
    single(definition = ConnectionManagerDefinition) bind ReviveNotifier::class
    // Registered under its own type only, as is TripleSourceSingleDefinition.
    single(definition = ServerListSourceDefinition)
    single(definition = TripleSourceSingleDefinition)
    // The start screen's use cases and the e-mail check; PendingFactoryRegistrar and
    // ModuleDefinition register them with the rest of their modules.
    factory(definition = CheckoutUseCaseDefinition)
    factory(definition = QuadDependencyFactory)
    factory(definition = EmptyFactoryDefinition)
    factory(definition = EmptyFactoryWrapperDefinition)
    factory(definition = FactoryDefinitionW4)
    factory(definition = OneTimeCodeValidationStrategyDefinition)
    factory(definition = MarketingParamsUseCaseDefinition())
    factory(definition = PromoCodeUseCaseDefinition)
    // MarketingParamsUseCaseDefinition and VpnStateUseCaseDefinition are class instances, built
    // once when this module block runs.
    factory(definition = VpnStateUseCaseDefinition())
    // The speed test's usage history; PendingFactoryRegistrar registers it with the rest of its module.
    factory { app.connection.ShortcutUsageFlow(get()) }
    // The A/B test summary and the deep-link delegate that the analytics take; ModuleDefinition
    // registers them with the rest of its module.
    single(definition = SummaryProviderDefinition) bind app.onboarding.SummarySource::class
    // This registration has no bind, so it answers only DeepLinkDelegate lookups.
    single(definition = DeepLinkDelegateDefinition)
    // The VPN permission handler the home and permission screens take; ModuleDefinition registers
    // it with the rest of its module.
    factory(definition = VpnPermissionHandlerDefinition) bind app.onboarding.PermissionLauncher::class
    // The permission screen's notification prompt (ModuleDefinition's single NotificationPermissionHandler).
    single { app.onboarding.NotificationPermissionController(get(), get()) } bind app.onboarding.NotificationPermissionHandler::class
    // The rate sheet's review prompt; ModuleDefinition registers it with the rest of its module.
    single(definition = AppRatePromptDefinition) bind app.onboarding.AppRateController::class
    // The protocols screen's battery optimisation prompt; ModuleDefinition registers it with the rest of its module.
    single(definition = BatteryOptimizationControllerDefinition) bind app.onboarding.BatteryOptimizationHandler::class
    // The paywall's sign-out-or-restore step; PendingFactoryRegistrar registers it with the rest of its module.
    factory(definition = ProfileRefreshUseCaseDefinition)
    // The offer screen's prepared offer; PendingFactoryRegistrar registers it with the rest of its module.
    factory(definition = PromoBundleStreamDefinition)
    // The auth chooser's Google sign-in and result dispatcher; ModuleDefinition registers the helper with the rest of its module.
    factory(definition = DependentServiceFactory) bind app.onboarding.SignInHandler::class
    // Takes no dependencies; as a single, every lookup shares one ActivityResultDispatcher.
    single { com.dorbevan.clearvpn.android.presentation.f2p.auth.ActivityResultDispatcher() }
    // The speed test screen's chart producer, axis, series merger and network list, and the nodes
    // screen's list controller; ModuleDefinition registers them with the rest of its module.
    factory(definition = ChartDataStoreDefinition)
    // Each chart and list definition here is a factory, so screens get a fresh instance on every
    // lookup.
    factory(definition = NiceStepAxisModelDefinition)
    factory(definition = SeriesMergerDefinition)
    factory(definition = NetworkInfoControllerDefinition)
    factory(definition = NodesControllerDefinition)
    // SingBoxVPNService's network monitor (PendingVpnModule registers it with the rest of its
    // module), with the default-network listener and the DNS transport that no definition holds.
    single { app.vpn.DefaultNetworkListener(get()) }
    // NetworkStateFactory is the monitor's definition, registered without a bind.
    single(definition = NetworkStateFactory)
    single { app.vpn.LocalResolver(get()) }
}

/**
 * The profile repository with the modules and screens' view models that take it (most take
 * SubscriptionSettings); the application starts them with appModules.
 */
val waitingModules: List<Module> = listOf(
    profileModule,
    firstUseCaseFactory,
    org.koin.dsl.module(moduleDeclaration = WaitingFactoryRegistrar),
    profileToggleFactory,
    waitingRepositoryModule,
    deepLinkModule,
    viewModelModule,
    settingsViewModel,
    settingsAppViewModel,
    supportViewModel,
    fourthUseCaseFactory,
    startViewModel,
    permissionViewModel,
    mainViewModel,
    thirdUseCaseFactory,
    shortcutResolveFactory,
    serverInfoModule,
    // QuickTileService's ShortcutProfileStream.
    fifthUseCaseFactory,
)

/**
 * The modules the application starts Koin with: those of the object graph whose every definition
 * resolves in the build. The modules whose definitions still wait for classes in src/pending are
 * listed in PendingModuleList.kt; they join this list once they compile.
 */
val appModules: List<Module> = listOf(
    singleHttpModule,
    module,
    AppModules2.appModule,
    notificationsModule,
    vpnModule,
    appStateHttpModule,
    vpnAppStateModule,
    EncryptedPrefsProvider.storageModule,
    unleashModule,
    repositoryModule,
    integrationsModule,
    appModule,
) + waitingModules
