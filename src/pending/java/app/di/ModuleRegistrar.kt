/*
 * Fills a Koin module with factory definitions for the app's account, billing, profile, shortcut,
 * deep-link and node classes. Because the object is a Function1 over a Module, it can be passed
 * wherever a module declaration lambda is expected, and calling it on a module runs every
 * registration once. Each registration pairs one concrete class with a constructor lambda that
 * asks its parameter for every constructor argument by type, so this function spells out which
 * class needs which and leaves the actual building to request time. The object holds no state of
 * its own; the module passed in is the only thing changed, through FactoryDefinitions.register,
 * and invoke has to run on it before any of these classes can be requested from that module.
 */
package app.di

import app.async.BillingService
import app.connection.*

// Registers every definition as a factory in the root scope of the module.
internal object ModuleRegistrar : Function1<org.koin.core.module.Module, Unit> {
    // Each call below wraps a lambda in a org.koin.core.definition.BeanDefinition marked org.koin.core.definition.Kind.Factory with a null qualifier and
    // no secondary types, then hands it to FactoryDefinitions.register with this module. The Pair
    // each call builds is discarded, so only the registration side effect matters. Because every
    // entry is a factory, each require call builds a fresh instance and nothing here is shared
    // between two consumers. Registration order does not decide resolution order: the lambdas run
    // only when an instance is requested, so a type may be required above the line that registers
    // it.
    override fun invoke(module: org.koin.core.module.Module) {
        // Among the definitions below, AccountSyncAction, WorkerComposerHolder,
        // ProfileToggleHolder and NetworkStatusHolder ask for ProfileSyncAction, and each of them
        // receives a separate ProfileSyncAction object. A definition here is found only by its own
        // class, since the last argument lists no other types, so a consumer asking for a
        // supertype of ProfileSyncAction would not be matched by this entry.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileSyncAction::class, null, {
            // Named arguments tie each resolved object to its parameter, so the require calls need
            // not follow the constructor's parameter order; Kotlin still evaluates them top to
            // bottom as written. If any of them throws, the remaining ones are not evaluated and
            // ProfileSyncAction is not constructed.
            ProfileSyncAction(
                flag1 = it.require<ProfileFlagUpdater>(),
                flag2 = it.require<ShortcutFlagValue>(),
                update = it.require<ProfileIdSource>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Three of BillingHolder's four dependencies, BillingMapAction, AccountSource and
        // LocalizedProfileUseCase, have factories in this function; BillingService is the one type
        // in this file taken from the explicit app.async import rather than from app.di or
        // app.connection.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), BillingHolder::class, null, {
            // Worked trace: one BillingHolder request runs five factories from this function,
            // namely BillingHolder, BillingMapAction, AccountSource, LocalizedProfileUseCase and
            // the AccountUpdateAction that LocalizedProfileUseCase asks for; AccountGuard and
            // BillingService are supplied by whatever other definitions the container holds.
            BillingHolder(
                action = it.require<BillingMapAction>(),
                billing = it.require<BillingService>(),
                source1 = it.require<AccountSource>(),
                source2 = it.require<LocalizedProfileUseCase>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Resolving ProfileFlagStream runs the no-argument ProfileUpdatesSource factory and the
        // ProfileHolder2 factory, which in turn asks for ProfileContainer2, InternalAlertRequester
        // and ShortcutConnectionSource, so no two ProfileFlagStream objects share a
        // ProfileUpdatesSource object.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileFlagStream::class, null, {
            ProfileFlagStream(source = it.require<ProfileUpdatesSource>(),
                profile = it.require<ProfileHolder2>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileUpdatesSource needs nothing from the container; within this function only
        // ProfileFlagStream asks for it.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileUpdatesSource::class, null, { ProfileUpdatesSource() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutRepository is also requested by AccountParamsAction and ShortcutHolder; within
        // this function ShortcutParamsUpdater itself is consumed by ShortcutSelectPublisher under
        // the parameter name update.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutParamsUpdater::class, null, {
            ShortcutParamsUpdater(repository = it.require<ShortcutRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Two of ShortcutController's dependencies are defined here: ShortcutProfileStream, which
        // needs ShortcutFlag and ShortcutProfileSource, and ShortcutStateUseCase2, which needs
        // ShortcutFlag2 and ShortcutId. ShortcutFlag and ShortcutFlag2 are separate types, so one
        // ShortcutController request asks the container for both.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutController::class, null, {
            ShortcutController(
                guard = it.require<ProfileGuard>(),
                pool = it.require<ShortcutSelectionPool>(),
                profile = it.require<ShortcutProfileStream>(),
                state = it.require<ShortcutStateUseCase2>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutParamsUseCase has its factory in this function and needs ShortcutParamsSource,
        // the same type ShortcutResolveUseCase takes; ShortcutServiceLifecycle, passed as
        // listener, has no definition here.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutReconnector::class, null, {
            ShortcutReconnector(listener = it.require<ShortcutServiceLifecycle>(),
                params = it.require<ShortcutParamsUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // PurchaseFlow2 and PurchaseFlow both take BillingService and BillingApiProvider;
        // PurchaseFlow additionally needs BillingLogWriter and BillingRepository, so the two
        // classes are not interchangeable as far as their dependency sets go.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PurchaseFlow2::class, null, {
            PurchaseFlow2(billing = it.require<BillingService>(),
                billingProvider = it.require<BillingApiProvider>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // BillingRepository is also required by ProductIdsUseCase, and BillingLogWriter by
        // AccountToggleUseCase; any state those two types hold is shared only if their own
        // definitions make it so, since this factory asks for them afresh on every PurchaseFlow
        // request.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PurchaseFlow::class, null, {
            PurchaseFlow(
                api = it.require<BillingApiProvider>(),
                billing = it.require<BillingService>(),
                logs = it.require<BillingLogWriter>(),
                repository = it.require<BillingRepository>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Neither ScreenRepository nor DeviceStateUseCase has a definition in this function, so a
        // DeviceStateStream request runs only this one factory from here.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DeviceStateStream::class, null, {
            DeviceStateStream(repository = it.require<ScreenRepository>(),
                state = it.require<DeviceStateUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // LocationServiceUseCase, like DeviceStateStream, depends only on types with no definition
        // in this function: ServiceConfig, ServerSelectionSource and BoxServiceState.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), LocationServiceUseCase::class, null, {
            LocationServiceUseCase(
                config = it.require<ServiceConfig>(),
                source = it.require<ServerSelectionSource>(),
                states = it.require<BoxServiceState>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // LocationMappingUseCase is built by a no-argument factory further down, so
        // DeepLinkUseCase always gets a newly constructed one; ServerSelectionRepository is also
        // requested by NodeSelectUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DeepLinkUseCase::class, null, {
            DeepLinkUseCase(mapLocation = it.require<LocationMappingUseCase>(),
                repository = it.require<ServerSelectionRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Worked trace: one DeepLinkLauncher request runs five factories from this function,
        // namely DeepLinkLauncher, ProtocolRouteAction, DeepLinkStateSource, CheckDeepLinkUseCase
        // and the SessionRefreshUseCase that CheckDeepLinkUseCase needs; ProtocolRouteListener,
        // AuthUseCase, ProfileLoadListener and SessionRepository come from outside this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DeepLinkLauncher::class, null, {
            // ProfileLoadListener is requested twice during one DeepLinkLauncher resolution, first
            // here as listener and again inside the CheckDeepLinkUseCase factory; whether both
            // receive the same object depends on how ProfileLoadListener itself is defined, not on
            // anything in this function.
            DeepLinkLauncher(
                action = it.require<ProtocolRouteAction>(),
                listener = it.require<ProfileLoadListener>(),
                source = it.require<DeepLinkStateSource>(),
                useCase = it.require<CheckDeepLinkUseCase>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // CheckDeepLinkUseCase is consumed here only by DeepLinkLauncher; of its three
        // dependencies only SessionRefreshUseCase has a factory in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), CheckDeepLinkUseCase::class, null, {
            CheckDeepLinkUseCase(
                auth = it.require<AuthUseCase>(),
                listener = it.require<ProfileLoadListener>(),
                refresh = it.require<SessionRefreshUseCase>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // DeepLinkHolder takes no arguments and no other definition in this function asks for it,
        // so it is reached only when a caller requests DeepLinkHolder directly.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DeepLinkHolder::class, null, { DeepLinkHolder() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutStore is also the sole dependency of ShortcutsUseCase; neither
        // ShortcutStoreAction nor ShortcutStore is defined in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutStoreHolder::class, null, {
            ShortcutStoreHolder(
                action = it.require<ShortcutStoreAction>(),
                store = it.require<ShortcutStore>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Resolving SubscribePingStateUseCase runs two factories from this function: its own and
        // PingNodesUseCase's, which then asks for PingNodesSource.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), SubscribePingStateUseCase::class, null, {
            SubscribePingStateUseCase(ping = it.require<PingNodesUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileShortcutFlow::class, null, {
            ProfileShortcutFlow(state = it.require<ProfileShortcutStateUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // SettingsUseCase depends on three mappers and runtimes, none of which this function
        // defines, so its resolution succeeds only if the container already holds
        // ProfileControlMapper, SettingsGroupMapper and ServerProfileRuntime.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), SettingsUseCase::class, null, {
            SettingsUseCase(
                controls = it.require<ProfileControlMapper>(),
                group = it.require<SettingsGroupMapper>(),
                runtime = it.require<ServerProfileRuntime>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProductIdsUseCase::class, null, {
            ProductIdsUseCase(repository = it.require<BillingRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileFetchUseCase needs no dependencies; its only consumer in this function is
        // ProfileRefreshUseCase, which receives a new one each time.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileFetchUseCase::class, null, { ProfileFetchUseCase() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ServiceCallError is the shared error dependency of AccountExecuteUseCase,
        // AccountCompletableUseCase and AccountFetchUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountExecuteUseCase::class, null, {
            AccountExecuteUseCase(error = it.require<ServiceCallError>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // DeepLinkStateSource has no constructor arguments, so each DeepLinkLauncher built through
        // these definitions receives a separate DeepLinkStateSource object.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DeepLinkStateSource::class, null, { DeepLinkStateSource() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileToggleUseCase and ProfileSettingsValue take exactly the same three types,
        // ProfileContainer2, ProfileSettingsRepository2 and ProfileSettingsService, though under
        // different parameter names, container2 versus container.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileToggleUseCase::class, null, {
            ProfileToggleUseCase(
                container2 = it.require<ProfileContainer2>(),
                repository = it.require<ProfileSettingsRepository2>(),
                service = it.require<ProfileSettingsService>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Worked trace: one AccountRemoveUseCase request runs eight factories from this function,
        // namely AccountRemoveUseCase, AccountHolder, AccountActionUseCase2,
        // ExistingAccountCheckUseCase, AccountResetUseCase, AccountRefreshUseCase,
        // AccountSignOutUseCase and ShortcutIdsUseCase; AccountAddUseCase, AccountUseCase,
        // ProfileResetUseCase, AccountRepository, ShortcutFlag2 and ShortcutGuard must come from
        // elsewhere in the container.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountRemoveUseCase::class, null, {
            AccountRemoveUseCase(add = it.require<AccountAddUseCase>(),
                holder = it.require<AccountHolder>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileContainer and ProfileContainer2 are distinct types; ProfileUseCase,
        // AccountStreamUseCase and AccountToggleUseCase ask for the first, while
        // ProfileToggleUseCase, ProfileSetUseCase, ProfileShortcutHolder, ProfileSettingsValue and
        // ProfileHolder2 ask for the second.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileUseCase::class, null, {
            ProfileUseCase(container = it.require<ProfileContainer>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountGuard is requested by AccountUpdateUseCase, AccountUpdateAction and
        // AccountParamsAction, and AccountUpdatePublisher by AccountUpdateUseCase and
        // AccountDataUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountUpdateUseCase::class, null, {
            AccountUpdateUseCase(
                guard = it.require<AccountGuard>(),
                updates = it.require<AccountUpdatePublisher>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NodeSelectUseCase::class, null, {
            NodeSelectUseCase(repository = it.require<ServerSelectionRepository>(),
                state = it.require<NodeSelectStateUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountCompletableUseCase pairs ServiceCallError with ProfileUpdateEvents; neither has a
        // definition in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountCompletableUseCase::class, null, {
            AccountCompletableUseCase(
                error = it.require<ServiceCallError>(),
                events = it.require<ProfileUpdateEvents>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProtocolRouteAction is consumed by DeepLinkLauncher as its action argument.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProtocolRouteAction::class, null, { ProtocolRouteAction(listener = it.require<ProtocolRouteListener>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutRefreshAction::class, null, {
            ShortcutRefreshAction(refresh = it.require<ShortcutRefreshController>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), SubscriptionStateUseCase::class, null, {
            SubscriptionStateUseCase(expiration = it.require<ExpirationMessageFlow>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PromoBundleStream::class, null, {
            PromoBundleStream(state = it.require<PromoFlowStateUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountLifecycle is required here and by BillingAccountUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PromoCodeUseCase::class, null, {
            PromoCodeUseCase(client = it.require<AccountApiClient>(),
                lifecycle = it.require<AccountLifecycle>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // LoginValidators takes no arguments and nothing else in this function requests it.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), LoginValidators::class, null, { LoginValidators() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // CharsetName is requested by PurchasesUseCase, ShortcutSubscriptionStream and
        // ShortcutCompletionUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PurchasesUseCase::class, null, {
            PurchasesUseCase(
                api = it.require<BillingApiProvider>(),
                charset = it.require<CharsetName>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // BillingMapAction needs nothing; BillingHolder and ShortcutsStateUseCase each receive
        // their own instance of it.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), BillingMapAction::class, null, { BillingMapAction() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountSource has no constructor arguments and is the sole or first dependency of six
        // definitions in this function: BillingHolder, AccountFetchUseCase2,
        // AccountSignOutUseCase2, BillingStateUseCase, PlansUseCase and PaywallStateUseCase. Each
        // of those gets a distinct AccountSource object, so anything held inside one instance is
        // not visible to the others.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSource::class, null, { AccountSource() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountFetchUseCase2 reads from AccountSource, while AccountFetchUseCase takes
        // ServiceCallError and AccountBillingRepository.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountFetchUseCase2::class, null, {
            AccountFetchUseCase2(source = it.require<AccountSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountStreamUseCase::class, null, {
            AccountStreamUseCase(
                container = it.require<ProfileContainer>(),
                state = it.require<ProfileStateContainer>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountUpdateAction is consumed by LocalizedProfileUseCase, which is in turn one of
        // BillingHolder's dependencies.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountUpdateAction::class, null, { AccountUpdateAction(guard = it.require<AccountGuard>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileSetUseCase::class, null, { ProfileSetUseCase(container = it.require<ProfileContainer2>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Resolving AccountSyncAction asks for ShortcutFlagValue twice, once here as flag and once
        // inside the ProfileSyncAction factory as flag2, and each ask runs the ShortcutFlagValue
        // factory again, so the two objects are separate.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSyncAction::class, null, {
            AccountSyncAction(
                flag = it.require<ShortcutFlagValue>(),
                sync = it.require<ProfileSyncAction>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutsUseCase is ShortcutStore's other consumer besides ShortcutStoreHolder.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutsUseCase::class, null, {
            ShortcutsUseCase(store = it.require<ShortcutStore>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Neither AppSettingsSource nor ShortcutConnectionCoordinator is defined in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ConnectionStatusFlow::class, null, {
            ConnectionStatusFlow(
                source = it.require<AppSettingsSource>(),
                coordinator = it.require<ShortcutConnectionCoordinator>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutParamsUseCase's only consumer here is ShortcutReconnector.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutParamsUseCase::class, null, {
            ShortcutParamsUseCase(source = it.require<ShortcutParamsSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), LocationMappingUseCase::class, null, { LocationMappingUseCase() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ServerSelectionUseCase needs four types that have no definition in this function;
        // NodePipeGroups is also the sole dependency of NodePipeHolder.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ServerSelectionUseCase::class, null, {
            ServerSelectionUseCase(
                binding = it.require<ServerSelectionBindingUseCase>(),
                code = it.require<CountryCodeMap>(),
                groups = it.require<NodePipeGroups>(),
                locations = it.require<DaggerLocationMap>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // The parameter named queue receives AccountGuard, the same type passed as guard to
        // AccountUpdateUseCase and AccountUpdateAction.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountParamsAction::class, null, {
            AccountParamsAction(
                queue = it.require<AccountGuard>(),
                repository = it.require<ShortcutRepository>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // CheckoutUseCase and MarketingFlowUseCase both depend only on MarketingRepository.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), CheckoutUseCase::class, null, { CheckoutUseCase(repository = it.require<MarketingRepository>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // A ProfileBooleanValue request runs two factories from this function: its own and the
        // ShortcutFlagValue one, which then asks for ShortcutProfileGuard and
        // ShortcutSessionStateStore.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileBooleanValue::class, null, {
            ProfileBooleanValue(flag = it.require<ShortcutFlagValue>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // The three sign-out classes each take a different dependency: AccountSignOutUseCase2
        // takes AccountSource, AccountSignOutUseCase takes AccountRepository and
        // AccountSignOutUseCase3 takes AccountCredentialsService.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSignOutUseCase2::class, null, {
            AccountSignOutUseCase2(source = it.require<AccountSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountRefreshUseCase is consumed by AccountResetUseCase; ProfileResetUseCase, which it
        // takes as reset, is also required by DashboardStateUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountRefreshUseCase::class, null, {
            AccountRefreshUseCase(reset = it.require<ProfileResetUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), MarketingParamsUseCase::class, null, {
            MarketingParamsUseCase(repository = it.require<ModuleRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // WorkerComposerHolder, like AccountSyncAction, ends up with two separate
        // ShortcutFlagValue objects: the one passed as flag and the one ProfileSyncAction's
        // factory asks for itself.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), WorkerComposerHolder::class, null, {
            WorkerComposerHolder(update = it.require<ProfileSyncAction>(),
                flag = it.require<ShortcutFlagValue>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountInfoUseCase::class, null, {
            AccountInfoUseCase(controller = it.require<SharedProtectionController>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountHolder's action parameter takes AccountActionUseCase2, not AccountActionUseCase;
        // both classes are registered here but have unrelated dependencies.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountHolder::class, null, {
            AccountHolder(action = it.require<AccountActionUseCase2>(),
                ids = it.require<ShortcutIdsUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // A single AccountDataUseCase request runs three factories from this function:
        // AccountDataUseCase, ShortcutFlagValue and ShortcutIdsUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountDataUseCase::class, null, {
            AccountDataUseCase(flag = it.require<ShortcutFlagValue>(),
                list = it.require<ShortcutIdsUseCase>(),
                update = it.require<AccountUpdatePublisher>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), BillingAccountUseCase::class, null, {
            BillingAccountUseCase(
                launch = it.require<FreeBillingLaunch>(),
                lifecycle = it.require<AccountLifecycle>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // No other definition in this function requests AccountActionUseCase, so it is built only
        // when a caller asks for it directly.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountActionUseCase::class, null, {
            AccountActionUseCase(errors = it.require<SharedAccountErrors>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), BillingStateUseCase::class, null, {
            BillingStateUseCase(source = it.require<AccountSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PromoFlow::class, null, { PromoFlow(repository = it.require<AccountRepository>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), MarketingFlowUseCase::class, null, {
            MarketingFlowUseCase(repository = it.require<MarketingRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PlansUseCase::class, null, {
            PlansUseCase(source = it.require<AccountSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutsStateUseCase receives a new BillingMapAction on every request, separate from
        // the one inside any BillingHolder.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutsStateUseCase::class, null, {
            ShortcutsStateUseCase(action = it.require<BillingMapAction>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutStateUseCase::class, null, {
            ShortcutStateUseCase(flag = it.require<ShortcutConnectionFlag>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutByIdUseCase::class, null, {
            ShortcutByIdUseCase(ids = it.require<ShortcutStoreIds>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutHolder pulls in AccountSyncAction, which itself requires ShortcutFlagValue and
        // ProfileSyncAction, so this one request fans out through several of the factories above.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutHolder::class, null, {
            ShortcutHolder(action = it.require<AccountSyncAction>(),
                repository = it.require<ShortcutRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), LocalizedProfileUseCase::class, null, {
            LocalizedProfileUseCase(action = it.require<AccountUpdateAction>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileContainer2 is requested twice while resolving ProfileShortcutHolder: once
        // directly as container2 and once inside the ProfileToggleUseCase factory.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileShortcutHolder::class, null, {
            ProfileShortcutHolder(action = it.require<ProfileToggleUseCase>(),
                container2 = it.require<ProfileContainer2>(),
                source = it.require<ProfileSettingsSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutFlagValue is requested by ProfileSyncAction, AccountSyncAction,
        // ProfileBooleanValue, WorkerComposerHolder and AccountDataUseCase; each gets its own
        // object, and any sharing between them can only come through ShortcutProfileGuard or
        // ShortcutSessionStateStore.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutFlagValue::class, null, {
            ShortcutFlagValue(guard = it.require<ShortcutProfileGuard>(),
                state = it.require<ShortcutSessionStateStore>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountRepository is required here, by PromoFlow and by AccountSignInUseCase;
        // AccountSignOutUseCase is consumed by AccountActionUseCase2 as signout.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSignOutUseCase::class, null, {
            AccountSignOutUseCase(repository = it.require<AccountRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountResetUseCase::class, null, {
            AccountResetUseCase(refresh = it.require<AccountRefreshUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountUseCase is also the dependency of AccountIdFlow; ExistingAccountCheckUseCase is
        // consumed by AccountActionUseCase2 as exists.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ExistingAccountCheckUseCase::class, null, {
            ExistingAccountCheckUseCase(accountUseCase = it.require<AccountUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountFetchUseCase::class, null, {
            AccountFetchUseCase(
                error = it.require<ServiceCallError>(),
                repository = it.require<AccountBillingRepository>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountErrorReporter is shared by AccountSignInUseCase and AccountOperationUseCase as
        // their error-reporting dependency.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSignInUseCase::class, null, {
            AccountSignInUseCase(error = it.require<AccountErrorReporter>(),
                repository = it.require<AccountRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileSettingsValue::class, null, {
            ProfileSettingsValue(container = it.require<ProfileContainer2>(),
                repository = it.require<ProfileSettingsRepository2>(),
                service = it.require<ProfileSettingsService>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountSignOutUseCase3::class, null, {
            AccountSignOutUseCase3(service = it.require<AccountCredentialsService>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountIdentityUseCase::class, null, {
            AccountIdentityUseCase(holder = it.require<IdentityAccountHolder>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileIdSource is consumed by ProfileSyncAction under the parameter name update.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileIdSource::class, null, {
            ProfileIdSource(controller = it.require<ShortcutConnectionController2>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileRefreshUseCase::class, null, {
            ProfileRefreshUseCase(fetch = it.require<ProfileFetchUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileHolder and ProfileHolder2 are unrelated registrations: this one needs
        // ProfileSyncService, the other needs ProfileContainer2, InternalAlertRequester and
        // ShortcutConnectionSource.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileHolder::class, null, {
            ProfileHolder(service = it.require<ProfileSyncService>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileToggleHolder::class, null, {
            ProfileToggleHolder(action = it.require<ProfileToggleAction>(),
                sync = it.require<ProfileSyncAction>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), SearchStateStream::class, null, {
            SearchStateStream(guard = it.require<IdentityProfileGuard>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PingNodesUseCase::class, null, { PingNodesUseCase(source = it.require<PingNodesSource>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutStateFlow is requested by ShortcutRefreshFlow and ShortcutCountValue.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutRefreshFlow::class, null, {
            ShortcutRefreshFlow(flow = it.require<ShortcutStateFlow>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutFlag2 is requested here, by ShortcutIdsUseCase and by ShortcutListUseCase;
        // ShortcutId is requested here, by ShortcutListUseCase and by ShortcutCountValue.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutStateUseCase2::class, null, {
            ShortcutStateUseCase2(shortcutFlag = it.require<ShortcutFlag2>(),
                shortcutId = it.require<ShortcutId>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // NodeSelectHolder2 shares no dependency with NodeSelectHolder; its three types have no
        // definition in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NodeSelectHolder2::class, null, {
            NodeSelectHolder2(cancel = it.require<NodePingCancel>(),
                groups = it.require<NodeOptionListFlow>(),
                repository = it.require<NodeGroupRepository2>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NodePipeHolder::class, null, { NodePipeHolder(groups = it.require<NodePipeGroups>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Resolving NodeSelectHolder runs the NodePipeHolder factory, which asks for
        // NodePipeGroups, so the NodePipeHolder passed in as pipe is always a freshly built one.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NodeSelectHolder::class, null, {
            NodeSelectHolder(pipe = it.require<NodePipeHolder>(),
                repository = it.require<NodePipeRepository>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutParamsUpdater, passed as update, is defined in this function and needs
        // ShortcutRepository; NodeSelectControl and ShortcutParamsValue are not defined here.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutSelectPublisher::class, null, {
            ShortcutSelectPublisher(action = it.require<NodeSelectControl>(),
                params = it.require<ShortcutParamsValue>(),
                update = it.require<ShortcutParamsUpdater>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), SessionRefreshUseCase::class, null, { SessionRefreshUseCase(repository = it.require<SessionRepository>()) }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // DashboardStateUseCase is consumed by DashboardStatePublisher as useCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DashboardStateUseCase::class, null, {
            DashboardStateUseCase(components = it.require<DashboardComponents>(),
                reset = it.require<ProfileResetUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutProfileStream::class, null, {
            ShortcutProfileStream(flag = it.require<ShortcutFlag>(),
                source = it.require<ShortcutProfileSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), PaywallStateUseCase::class, null, {
            PaywallStateUseCase(source = it.require<AccountSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutConnectionSource is requested here and by NetworkStatusHolder.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileHolder2::class, null, {
            ProfileHolder2(container = it.require<ProfileContainer2>(),
                requester = it.require<InternalAlertRequester>(),
                source = it.require<ShortcutConnectionSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutSessionActiveId is requested by ShortcutListStream, ShortcutToggleAction,
        // ShortcutUsageFlow and ShortcutHolder2, and AppLifecycle by ShortcutListStream and
        // ShortcutToggleAction.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutListStream::class, null, {
            ShortcutListStream(
                id = it.require<ShortcutSessionActiveId>(),
                lifecycle = it.require<AppLifecycle>(),
                observer = it.require<ShortcutSelectionObserver>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), EnhancerStateUseCase::class, null, {
            EnhancerStateUseCase(tunnelUseCase = it.require<TunnelUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountToggleUseCase::class, null, {
            AccountToggleUseCase(
                container = it.require<ProfileContainer>(),
                logs = it.require<BillingLogWriter>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // AccountActionUseCase2's three dependencies all have factories in this function, and
        // AccountResetUseCase reaches one level further to AccountRefreshUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountActionUseCase2::class, null, {
            AccountActionUseCase2(
                exists = it.require<ExistingAccountCheckUseCase>(),
                reset = it.require<AccountResetUseCase>(),
                signout = it.require<AccountSignOutUseCase>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountOperationUseCase::class, null, {
            AccountOperationUseCase(errors = it.require<AccountErrorReporter>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountServiceHolder::class, null, {
            AccountServiceHolder(service = it.require<AccountRefreshService>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), AccountIdFlow::class, null, {
            AccountIdFlow(accountUseCase = it.require<AccountUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutEnabledFlow needs nothing and no other definition here consumes it.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutEnabledFlow::class, null, { ShortcutEnabledFlow() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutToggleAction::class, null, {
            ShortcutToggleAction(activeId = it.require<ShortcutSessionActiveId>(),
                costs = it.require<ProfileShortcutCosts2>(),
                lifecycle = it.require<AppLifecycle>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ProfileSettingsSource is requested here and by ProfileShortcutHolder.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileListUseCase::class, null, {
            ProfileListUseCase(source = it.require<ProfileSettingsSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutIdsUseCase is consumed by AccountHolder as ids and by AccountDataUseCase as
        // list.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutIdsUseCase::class, null, {
            ShortcutIdsUseCase(flag = it.require<ShortcutFlag2>(),
                guard = it.require<ShortcutGuard>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutListUseCase::class, null, {
            ShortcutListUseCase(flag = it.require<ShortcutFlag2>(),
                id = it.require<ShortcutId>(),
                runtime = it.require<ShortcutRuntime>(),
                wallet = it.require<FreeShortcutWallet2>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ProfileFlagUpdater::class, null, {
            ProfileFlagUpdater(
                profile = it.require<ProfileToggleService>(),
                update = it.require<ProfileSyncAction>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // None of ShortcutSubscriptionStream's three dependencies are defined in this function.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutSubscriptionStream::class, null, {
            ShortcutSubscriptionStream(
                charset = it.require<CharsetName>(),
                gate = it.require<SubscriptionRequestGate>(),
                guard = it.require<SubscriptionProfileGuard>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutResolveUseCase::class, null, {
            ShortcutResolveUseCase(source = it.require<ShortcutParamsSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), WeeklyUsageFlow::class, null, {
            WeeklyUsageFlow(computer = it.require<WeeklyUsagePercentComputer>(),
                source = it.require<ShortcutSelectionSource>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutUsageFlow::class, null, {
            ShortcutUsageFlow(
                guard = it.require<ShortcutSelectionGuard>(),
                id = it.require<ShortcutSessionActiveId>(),
                runtimeSync = it.require<ShortcutStatsRuntime>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutHolder2::class, null, {
            ShortcutHolder2(activeId = it.require<ShortcutSessionActiveId>(),
                action = it.require<ShortcutReconnectAction>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutStateUseCase3 takes four types, none with a definition here, and shares no
        // dependency with ShortcutStateUseCase or ShortcutStateUseCase2.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutStateUseCase3::class, null, {
            ShortcutStateUseCase3(
                coordinator = it.require<ServerConnectionCoordinator>(),
                repository = it.require<BoxRepository>(),
                shortcutConfig = it.require<ShortcutConfig>(),
                shortcutUseCase = it.require<ShortcutUseCase>()
            )
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NetworkStatusUseCase::class, null, { NetworkStatusUseCase() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // NetworkStatusHolder and NetworkStatusUseCase are separate registrations; the holder does
        // not take the use case as a dependency.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), NetworkStatusHolder::class, null, {
            NetworkStatusHolder(source = it.require<ShortcutConnectionSource>(),
                sync = it.require<ProfileSyncAction>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ServerStateHolder::class, null, {
            ServerStateHolder(active = it.require<ActiveServer>(),
                status = it.require<ServiceStatusFlow>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // Resolving DashboardStatePublisher also runs the DashboardStateUseCase factory, which
        // asks for DashboardComponents and ProfileResetUseCase.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), DashboardStatePublisher::class, null, {
            DashboardStatePublisher(snapshot = it.require<DashboardLiveStateSnapshot>(),
                useCase = it.require<DashboardStateUseCase>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutCompletionUseCase::class, null, {
            ShortcutCompletionUseCase(charset = it.require<CharsetName>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ShortcutCountValue takes the same ShortcutId type as ShortcutStateUseCase2 and
        // ShortcutListUseCase and the same ShortcutStateFlow type as ShortcutRefreshFlow.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ShortcutCountValue::class, null, {
            ShortcutCountValue(id = it.require<ShortcutId>(),
                stateFlow = it.require<ShortcutStateFlow>())
        }, org.koin.core.definition.Kind.Factory, emptyList()), module))
        // ConnectionUseCase takes no arguments and nothing in this function consumes it; this
        // registration is the last statement, after which invoke returns Unit with the module
        // holding every definition above.
        Pair(module, FactoryDefinitions.register(org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.e.a(), ConnectionUseCase::class, null, { ConnectionUseCase() }, org.koin.core.definition.Kind.Factory, emptyList()), module))
    }
}
