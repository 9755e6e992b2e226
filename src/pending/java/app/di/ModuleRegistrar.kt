package app.di

import app.async.BillingService
import app.connection.*

// Registers every definition as a factory in the root scope of the module.
internal object ModuleRegistrar : Function1<hr.a_2, Unit> {
    // Each call below wraps a lambda in a dr.a_2 marked dr.d_2.Factory with a null qualifier and
    // no secondary types, then hands it to FactoryDefinitions.register with this module. The Pair
    // each call builds is discarded, so only the registration side effect matters. Because every
    // entry is a factory, each require call builds a fresh instance and nothing here is shared
    // between two consumers. Registration order does not decide resolution order: the lambdas run
    // only when an instance is requested, so a type may be required above the line that registers
    // it.
    override fun invoke(module: hr.a_2) {
        // The lambda builds the object from this scope. ProfileSyncAction needs
        // ProfileFlagUpdater, and ProfileFlagUpdater further down needs ProfileSyncAction.
        // Resolving either one therefore recurses between the two factories until construction
        // fails, unless something outside these lambdas breaks the chain.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileSyncAction::class, null, {
            ProfileSyncAction(
                flag1 = it.require<ProfileFlagUpdater>(),
                flag2 = it.require<ShortcutFlagValue>(),
                update = it.require<ProfileIdSource>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // Each BillingHolder gets its own BillingMapAction and AccountSource, because both are
        // factories with no-argument constructors registered further down.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), BillingHolder::class, null, {
            BillingHolder(
                action = it.require<BillingMapAction>(),
                billing = it.require<BillingService>(),
                source1 = it.require<AccountSource>(),
                source2 = it.require<LocalizedProfileUseCase>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // ProfileUpdatesSource is registered just below. Its constructor takes nothing, so each
        // ProfileFlagStream gets a fresh, separate source.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileFlagStream::class, null, {
            ProfileFlagStream(source = it.require<ProfileUpdatesSource>(),
                profile = it.require<ProfileHolder2>())
        }, dr.d_2.Factory, emptyList()), module))
        // No dependencies. A factory with an empty constructor gives every consumer its own
        // instance.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileUpdatesSource::class, null, { ProfileUpdatesSource() }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutParamsUpdater::class, null, {
            ShortcutParamsUpdater(repository = it.require<ShortcutRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        // ShortcutStateUseCase2 is registered further down. ProfileGuard, ShortcutSelectionPool
        // and ShortcutProfileStream are resolved by type at call time; of these, only
        // ShortcutProfileStream has a registration in this file.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutController::class, null, {
            ShortcutController(
                guard = it.require<ProfileGuard>(),
                pool = it.require<ShortcutSelectionPool>(),
                profile = it.require<ShortcutProfileStream>(),
                state = it.require<ShortcutStateUseCase2>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // ShortcutParamsUseCase is registered further down and reads from ShortcutParamsSource.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutReconnector::class, null, {
            ShortcutReconnector(listener = it.require<ShortcutServiceLifecycle>(),
                params = it.require<ShortcutParamsUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        // Both purchase flows need BillingService and BillingApiProvider. Each gets its own
        // resolution of them, because entries here never share a cached instance.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PurchaseFlow2::class, null, {
            PurchaseFlow2(billing = it.require<BillingService>(),
                billingProvider = it.require<BillingApiProvider>())
        }, dr.d_2.Factory, emptyList()), module))
        // BillingRepository is also what ProductIdsUseCase needs.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PurchaseFlow::class, null, {
            PurchaseFlow(
                api = it.require<BillingApiProvider>(),
                billing = it.require<BillingService>(),
                logs = it.require<BillingLogWriter>(),
                repository = it.require<BillingRepository>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DeviceStateStream::class, null, {
            DeviceStateStream(repository = it.require<ScreenRepository>(),
                state = it.require<DeviceStateUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        // Resolving this builds the whole chain through ServiceConfig, ServerSelectionSource and
        // BoxServiceState each time, since nothing is cached at this level.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), LocationServiceUseCase::class, null, {
            LocationServiceUseCase(
                config = it.require<ServiceConfig>(),
                source = it.require<ServerSelectionSource>(),
                states = it.require<BoxServiceState>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // LocationMappingUseCase has a no-argument factory further down, so each DeepLinkUseCase
        // gets its own mapper.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DeepLinkUseCase::class, null, {
            DeepLinkUseCase(mapLocation = it.require<LocationMappingUseCase>(),
                repository = it.require<ServerSelectionRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        // ProtocolRouteAction, DeepLinkStateSource and CheckDeepLinkUseCase are all registered in
        // this module. Resolving DeepLinkLauncher therefore also builds a CheckDeepLinkUseCase,
        // and through it an SessionRefreshUseCase.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DeepLinkLauncher::class, null, {
            DeepLinkLauncher(
                action = it.require<ProtocolRouteAction>(),
                listener = it.require<ProfileLoadListener>(),
                source = it.require<DeepLinkStateSource>(),
                useCase = it.require<CheckDeepLinkUseCase>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // ProfileLoadListener is required both here and by DeepLinkLauncher. Whether they see the
        // same listener depends on how that type is registered outside these lambdas.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), CheckDeepLinkUseCase::class, null, {
            CheckDeepLinkUseCase(
                auth = it.require<AuthUseCase>(),
                listener = it.require<ProfileLoadListener>(),
                refresh = it.require<SessionRefreshUseCase>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // No dependencies. A fresh holder is created per request.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DeepLinkHolder::class, null, { DeepLinkHolder() }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutStoreHolder::class, null, {
            ShortcutStoreHolder(
                action = it.require<ShortcutStoreAction>(),
                store = it.require<ShortcutStore>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // The chain goes SubscribePingStateUseCase, then PingNodesUseCase, then PingNodesSource.
        // Only the first two links are registered here.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), SubscribePingStateUseCase::class, null, {
            SubscribePingStateUseCase(ping = it.require<PingNodesUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileShortcutFlow::class, null, {
            ProfileShortcutFlow(state = it.require<ProfileShortcutStateUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        // Three mappers and a runtime are combined here. A failure to resolve any one of them
        // fails the whole SettingsUseCase.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), SettingsUseCase::class, null, {
            SettingsUseCase(
                controls = it.require<ProfileControlMapper>(),
                group = it.require<SettingsGroupMapper>(),
                runtime = it.require<ServerProfileRuntime>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProductIdsUseCase::class, null, {
            ProductIdsUseCase(repository = it.require<BillingRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        // No-argument factory. ProfileRefreshUseCase wraps a fresh instance of it each time.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileFetchUseCase::class, null, { ProfileFetchUseCase() }, dr.d_2.Factory, emptyList()), module))
        // ServiceCallError is required by three use cases in this module: this one,
        // AccountCompletableUseCase and AccountFetchUseCase.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountExecuteUseCase::class, null, {
            AccountExecuteUseCase(error = it.require<ServiceCallError>())
        }, dr.d_2.Factory, emptyList()), module))
        // Each DeepLinkLauncher gets its own DeepLinkStateSource, so state written through one
        // launcher is not visible to another.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DeepLinkStateSource::class, null, { DeepLinkStateSource() }, dr.d_2.Factory, emptyList()), module))
        // The constructor arguments match ProfileSettingsValue, yet it is registered as its own
        // type and built separately.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileToggleUseCase::class, null, {
            ProfileToggleUseCase(
                container2 = it.require<ProfileContainer2>(),
                repository = it.require<ProfileSettingsRepository2>(),
                service = it.require<ProfileSettingsService>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // AccountHolder is registered here and brings in AccountActionUseCase2 and
        // ShortcutIdsUseCase. Resolving this therefore builds a deep graph.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountRemoveUseCase::class, null, {
            AccountRemoveUseCase(add = it.require<AccountAddUseCase>(),
                holder = it.require<AccountHolder>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileUseCase::class, null, {
            ProfileUseCase(container = it.require<ProfileContainer>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountUpdateUseCase::class, null, {
            AccountUpdateUseCase(
                guard = it.require<AccountGuard>(),
                updates = it.require<AccountUpdatePublisher>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NodeSelectUseCase::class, null, {
            NodeSelectUseCase(repository = it.require<ServerSelectionRepository>(),
                state = it.require<NodeSelectStateUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountCompletableUseCase::class, null, {
            AccountCompletableUseCase(
                error = it.require<ServiceCallError>(),
                events = it.require<ProfileUpdateEvents>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // Single-line form of the same pattern. It is registered in the same way as the multi-line
        // entries.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProtocolRouteAction::class, null, { ProtocolRouteAction(listener = it.require<ProtocolRouteListener>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutRefreshAction::class, null, {
            ShortcutRefreshAction(refresh = it.require<ShortcutRefreshController>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), SubscriptionStateUseCase::class, null, {
            SubscriptionStateUseCase(expiration = it.require<ExpirationMessageFlow>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PromoBundleStream::class, null, {
            PromoBundleStream(state = it.require<PromoFlowStateUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PromoCodeUseCase::class, null, {
            PromoCodeUseCase(client = it.require<AccountApiClient>(),
                lifecycle = it.require<AccountLifecycle>())
        }, dr.d_2.Factory, emptyList()), module))
        // No dependencies.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), LoginValidators::class, null, { LoginValidators() }, dr.d_2.Factory, emptyList()), module))
        // CharsetName is resolved by type and is also required by ShortcutSubscriptionStream and
        // ShortcutCompletionUseCase.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PurchasesUseCase::class, null, {
            PurchasesUseCase(
                api = it.require<BillingApiProvider>(),
                charset = it.require<CharsetName>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // BillingMapAction and AccountSource have no-argument factories. Every consumer, including
        // BillingHolder, PlansUseCase and PaywallStateUseCase, gets a distinct AccountSource.
        // State kept in an AccountSource instance is therefore not shared through this module.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), BillingMapAction::class, null, { BillingMapAction() }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSource::class, null, { AccountSource() }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountFetchUseCase2::class, null, {
            AccountFetchUseCase2(source = it.require<AccountSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountStreamUseCase::class, null, {
            AccountStreamUseCase(
                container = it.require<ProfileContainer>(),
                state = it.require<ProfileStateContainer>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountUpdateAction::class, null, { AccountUpdateAction(guard = it.require<AccountGuard>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileSetUseCase::class, null, { ProfileSetUseCase(container = it.require<ProfileContainer2>()) }, dr.d_2.Factory, emptyList()), module))
        // Resolving this builds a ProfileSyncAction, and with it the cycle described at the top.
        // ShortcutHolder requires AccountSyncAction, so it inherits the same cycle.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSyncAction::class, null, {
            AccountSyncAction(
                flag = it.require<ShortcutFlagValue>(),
                sync = it.require<ProfileSyncAction>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutsUseCase::class, null, {
            ShortcutsUseCase(store = it.require<ShortcutStore>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ConnectionStatusFlow::class, null, {
            ConnectionStatusFlow(
                source = it.require<AppSettingsSource>(),
                coordinator = it.require<ShortcutConnectionCoordinator>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutParamsUseCase::class, null, {
            ShortcutParamsUseCase(source = it.require<ShortcutParamsSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), LocationMappingUseCase::class, null, { LocationMappingUseCase() }, dr.d_2.Factory, emptyList()), module))
        // ServerSelectionUseCase and NodePipeHolder both require NodePipeGroups, resolved
        // separately.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ServerSelectionUseCase::class, null, {
            ServerSelectionUseCase(
                binding = it.require<ServerSelectionBindingUseCase>(),
                code = it.require<CountryCodeMap>(),
                groups = it.require<NodePipeGroups>(),
                locations = it.require<DaggerLocationMap>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // The parameter is named queue but takes an AccountGuard, the same type
        // AccountUpdateUseCase receives as guard.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountParamsAction::class, null, {
            AccountParamsAction(
                queue = it.require<AccountGuard>(),
                repository = it.require<ShortcutRepository>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), CheckoutUseCase::class, null, { CheckoutUseCase(repository = it.require<MarketingRepository>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileBooleanValue::class, null, {
            ProfileBooleanValue(flag = it.require<ShortcutFlagValue>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSignOutUseCase2::class, null, {
            AccountSignOutUseCase2(source = it.require<AccountSource>())
        }, dr.d_2.Factory, emptyList()), module))
        // AccountResetUseCase goes through this to ProfileResetUseCase, which
        // DashboardStateUseCase also requires directly.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountRefreshUseCase::class, null, {
            AccountRefreshUseCase(reset = it.require<ProfileResetUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), MarketingParamsUseCase::class, null, {
            MarketingParamsUseCase(repository = it.require<ModuleRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        // Another consumer of ProfileSyncAction, so it shares the construction cycle with
        // ProfileFlagUpdater.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), WorkerComposerHolder::class, null, {
            WorkerComposerHolder(update = it.require<ProfileSyncAction>(),
                flag = it.require<ShortcutFlagValue>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountInfoUseCase::class, null, {
            AccountInfoUseCase(controller = it.require<SharedProtectionController>())
        }, dr.d_2.Factory, emptyList()), module))
        // Builds AccountActionUseCase2, which builds ExistingAccountCheckUseCase,
        // AccountResetUseCase and AccountSignOutUseCase. All of them are registered in this
        // module.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountHolder::class, null, {
            AccountHolder(action = it.require<AccountActionUseCase2>(),
                ids = it.require<ShortcutIdsUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountDataUseCase::class, null, {
            AccountDataUseCase(flag = it.require<ShortcutFlagValue>(),
                list = it.require<ShortcutIdsUseCase>(),
                update = it.require<AccountUpdatePublisher>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), BillingAccountUseCase::class, null, {
            BillingAccountUseCase(
                launch = it.require<FreeBillingLaunch>(),
                lifecycle = it.require<AccountLifecycle>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountActionUseCase::class, null, {
            AccountActionUseCase(errors = it.require<SharedAccountErrors>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), BillingStateUseCase::class, null, {
            BillingStateUseCase(source = it.require<AccountSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PromoFlow::class, null, { PromoFlow(repository = it.require<AccountRepository>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), MarketingFlowUseCase::class, null, {
            MarketingFlowUseCase(repository = it.require<MarketingRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PlansUseCase::class, null, {
            PlansUseCase(source = it.require<AccountSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutsStateUseCase::class, null, {
            ShortcutsStateUseCase(action = it.require<BillingMapAction>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutStateUseCase::class, null, {
            ShortcutStateUseCase(flag = it.require<ShortcutConnectionFlag>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutByIdUseCase::class, null, {
            ShortcutByIdUseCase(ids = it.require<ShortcutStoreIds>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutHolder::class, null, {
            ShortcutHolder(action = it.require<AccountSyncAction>(),
                repository = it.require<ShortcutRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), LocalizedProfileUseCase::class, null, {
            LocalizedProfileUseCase(action = it.require<AccountUpdateAction>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileShortcutHolder::class, null, {
            ProfileShortcutHolder(action = it.require<ProfileToggleUseCase>(),
                container2 = it.require<ProfileContainer2>(),
                source = it.require<ProfileSettingsSource>())
        }, dr.d_2.Factory, emptyList()), module))
        // ShortcutFlagValue is required by ProfileSyncAction, AccountSyncAction,
        // ProfileBooleanValue, WorkerComposerHolder and AccountDataUseCase. Each gets a new
        // instance over the guard and session store it resolves.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutFlagValue::class, null, {
            ShortcutFlagValue(guard = it.require<ShortcutProfileGuard>(),
                state = it.require<ShortcutSessionStateStore>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSignOutUseCase::class, null, {
            AccountSignOutUseCase(repository = it.require<AccountRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountResetUseCase::class, null, {
            AccountResetUseCase(refresh = it.require<AccountRefreshUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ExistingAccountCheckUseCase::class, null, {
            ExistingAccountCheckUseCase(accountUseCase = it.require<AccountUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountFetchUseCase::class, null, {
            AccountFetchUseCase(
                error = it.require<ServiceCallError>(),
                repository = it.require<AccountBillingRepository>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSignInUseCase::class, null, {
            AccountSignInUseCase(error = it.require<AccountErrorReporter>(),
                repository = it.require<AccountRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileSettingsValue::class, null, {
            ProfileSettingsValue(container = it.require<ProfileContainer2>(),
                repository = it.require<ProfileSettingsRepository2>(),
                service = it.require<ProfileSettingsService>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountSignOutUseCase3::class, null, {
            AccountSignOutUseCase3(service = it.require<AccountCredentialsService>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountIdentityUseCase::class, null, {
            AccountIdentityUseCase(holder = it.require<IdentityAccountHolder>())
        }, dr.d_2.Factory, emptyList()), module))
        // ProfileIdSource is the update input of ProfileSyncAction.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileIdSource::class, null, {
            ProfileIdSource(controller = it.require<ShortcutConnectionController2>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileRefreshUseCase::class, null, {
            ProfileRefreshUseCase(fetch = it.require<ProfileFetchUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        // ProfileHolder and ProfileHolder2 are separate types with unrelated dependencies.
        // ProfileFlagStream uses ProfileHolder2.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileHolder::class, null, {
            ProfileHolder(service = it.require<ProfileSyncService>())
        }, dr.d_2.Factory, emptyList()), module))
        // Also depends on ProfileSyncAction and so shares the cycle with ProfileFlagUpdater.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileToggleHolder::class, null, {
            ProfileToggleHolder(action = it.require<ProfileToggleAction>(),
                sync = it.require<ProfileSyncAction>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), SearchStateStream::class, null, {
            SearchStateStream(guard = it.require<IdentityProfileGuard>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PingNodesUseCase::class, null, { PingNodesUseCase(source = it.require<PingNodesSource>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutRefreshFlow::class, null, {
            ShortcutRefreshFlow(flow = it.require<ShortcutStateFlow>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutStateUseCase2::class, null, {
            ShortcutStateUseCase2(shortcutFlag = it.require<ShortcutFlag2>(),
                shortcutId = it.require<ShortcutId>())
        }, dr.d_2.Factory, emptyList()), module))
        // NodeSelectHolder2 and NodeSelectHolder are separate registrations with different
        // repositories.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NodeSelectHolder2::class, null, {
            NodeSelectHolder2(cancel = it.require<NodePingCancel>(),
                groups = it.require<NodeOptionListFlow>(),
                repository = it.require<NodeGroupRepository2>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NodePipeHolder::class, null, { NodePipeHolder(groups = it.require<NodePipeGroups>()) }, dr.d_2.Factory, emptyList()), module))
        // NodePipeHolder is registered just above, so each NodeSelectHolder gets its own pipe.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NodeSelectHolder::class, null, {
            NodeSelectHolder(pipe = it.require<NodePipeHolder>(),
                repository = it.require<NodePipeRepository>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutSelectPublisher::class, null, {
            ShortcutSelectPublisher(action = it.require<NodeSelectControl>(),
                params = it.require<ShortcutParamsValue>(),
                update = it.require<ShortcutParamsUpdater>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), SessionRefreshUseCase::class, null, { SessionRefreshUseCase(repository = it.require<SessionRepository>()) }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DashboardStateUseCase::class, null, {
            DashboardStateUseCase(components = it.require<DashboardComponents>(),
                reset = it.require<ProfileResetUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutProfileStream::class, null, {
            ShortcutProfileStream(flag = it.require<ShortcutFlag>(),
                source = it.require<ShortcutProfileSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), PaywallStateUseCase::class, null, {
            PaywallStateUseCase(source = it.require<AccountSource>())
        }, dr.d_2.Factory, emptyList()), module))
        // ShortcutConnectionSource is resolved by type here and by NetworkStatusHolder.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileHolder2::class, null, {
            ProfileHolder2(container = it.require<ProfileContainer2>(),
                requester = it.require<InternalAlertRequester>(),
                source = it.require<ShortcutConnectionSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutListStream::class, null, {
            ShortcutListStream(
                id = it.require<ShortcutSessionActiveId>(),
                lifecycle = it.require<AppLifecycle>(),
                observer = it.require<ShortcutSelectionObserver>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), EnhancerStateUseCase::class, null, {
            EnhancerStateUseCase(tunnelUseCase = it.require<TunnelUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountToggleUseCase::class, null, {
            AccountToggleUseCase(
                container = it.require<ProfileContainer>(),
                logs = it.require<BillingLogWriter>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // The order in which the three dependencies are resolved follows the argument order. A
        // failure in the first one stops the others from being built.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountActionUseCase2::class, null, {
            AccountActionUseCase2(
                exists = it.require<ExistingAccountCheckUseCase>(),
                reset = it.require<AccountResetUseCase>(),
                signout = it.require<AccountSignOutUseCase>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountOperationUseCase::class, null, {
            AccountOperationUseCase(errors = it.require<AccountErrorReporter>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountServiceHolder::class, null, {
            AccountServiceHolder(service = it.require<AccountRefreshService>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), AccountIdFlow::class, null, {
            AccountIdFlow(accountUseCase = it.require<AccountUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        // No dependencies.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutEnabledFlow::class, null, { ShortcutEnabledFlow() }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutToggleAction::class, null, {
            ShortcutToggleAction(activeId = it.require<ShortcutSessionActiveId>(),
                costs = it.require<ProfileShortcutCosts2>(),
                lifecycle = it.require<AppLifecycle>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileListUseCase::class, null, {
            ProfileListUseCase(source = it.require<ProfileSettingsSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutIdsUseCase::class, null, {
            ShortcutIdsUseCase(flag = it.require<ShortcutFlag2>(),
                guard = it.require<ShortcutGuard>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutListUseCase::class, null, {
            ShortcutListUseCase(flag = it.require<ShortcutFlag2>(),
                id = it.require<ShortcutId>(),
                runtime = it.require<ShortcutRuntime>(),
                wallet = it.require<FreeShortcutWallet2>())
        }, dr.d_2.Factory, emptyList()), module))
        // Closes the cycle with ProfileSyncAction: each one requires the other in its constructor,
        // so neither can be built as written unless the resolver handles the recursion.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ProfileFlagUpdater::class, null, {
            ProfileFlagUpdater(
                profile = it.require<ProfileToggleService>(),
                update = it.require<ProfileSyncAction>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutSubscriptionStream::class, null, {
            ShortcutSubscriptionStream(
                charset = it.require<CharsetName>(),
                gate = it.require<SubscriptionRequestGate>(),
                guard = it.require<SubscriptionProfileGuard>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutResolveUseCase::class, null, {
            ShortcutResolveUseCase(source = it.require<ShortcutParamsSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), WeeklyUsageFlow::class, null, {
            WeeklyUsageFlow(computer = it.require<WeeklyUsagePercentComputer>(),
                source = it.require<ShortcutSelectionSource>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutUsageFlow::class, null, {
            ShortcutUsageFlow(
                guard = it.require<ShortcutSelectionGuard>(),
                id = it.require<ShortcutSessionActiveId>(),
                runtimeSync = it.require<ShortcutStatsRuntime>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutHolder2::class, null, {
            ShortcutHolder2(activeId = it.require<ShortcutSessionActiveId>(),
                action = it.require<ShortcutReconnectAction>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutStateUseCase3::class, null, {
            ShortcutStateUseCase3(
                coordinator = it.require<ServerConnectionCoordinator>(),
                repository = it.require<BoxRepository>(),
                shortcutConfig = it.require<ShortcutConfig>(),
                shortcutUseCase = it.require<ShortcutUseCase>()
            )
        }, dr.d_2.Factory, emptyList()), module))
        // No-argument factories. Each request gets a fresh NetworkStatusUseCase and a fresh
        // ConnectionUseCase.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NetworkStatusUseCase::class, null, { NetworkStatusUseCase() }, dr.d_2.Factory, emptyList()), module))
        // Yet another ProfileSyncAction consumer, so it shares the construction cycle.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), NetworkStatusHolder::class, null, {
            NetworkStatusHolder(source = it.require<ShortcutConnectionSource>(),
                sync = it.require<ProfileSyncAction>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ServerStateHolder::class, null, {
            ServerStateHolder(active = it.require<ActiveServer>(),
                status = it.require<ServiceStatusFlow>())
        }, dr.d_2.Factory, emptyList()), module))
        // DashboardStateUseCase is registered above and is built fresh for each publisher.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), DashboardStatePublisher::class, null, {
            DashboardStatePublisher(snapshot = it.require<DashboardLiveStateSnapshot>(),
                useCase = it.require<DashboardStateUseCase>())
        }, dr.d_2.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutCompletionUseCase::class, null, {
            ShortcutCompletionUseCase(charset = it.require<CharsetName>())
        }, dr.d_2.Factory, emptyList()), module))
        // ShortcutStateFlow is also required by ShortcutRefreshFlow. The two get separate
        // resolutions.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ShortcutCountValue::class, null, {
            ShortcutCountValue(id = it.require<ShortcutId>(),
                stateFlow = it.require<ShortcutStateFlow>())
        }, dr.d_2.Factory, emptyList()), module))
        // Last entry. Lines can be reordered freely, since nothing here depends on registration
        // order.
        Pair(module, FactoryDefinitions.register(dr.a_2(kr.b_2.e.a(), ConnectionUseCase::class, null, { ConnectionUseCase() }, dr.d_2.Factory, emptyList()), module))
    }
}
