/*
 * Supplies two module declarations that fill a Koin module with factory definitions, so every
 * lookup of these types builds a new instance and none is created at start. Each object implements
 * Function1<Module, Unit> and can be passed where a module body is expected, as waitingModules
 * does with org.koin.dsl.module(moduleDeclaration = WaitingFactoryRegistrar). Registration only
 * records how to build an instance, and dependencies are resolved at lookup time. The order of the
 * lines therefore carries no meaning, and an unregistered dependency surfaces only when its
 * dependent is first requested.
 */
package app.di

import app.connection.AccountSignOutUseCase2
import app.connection.BillingHolder
import app.connection.NetworkStatusUseCase
import app.connection.ProfileHolder2
import app.connection.ProfileUpdatesSource
import app.connection.ProfileUseCase
import app.connection.ShortcutEnabledFlow
import app.connection.ShortcutListUseCase
import app.connection.ShortcutToggleAction
import org.koin.core.module.Module

/**
 * Registers the use cases, flows and holders of app/connection as factories in the root scope:
 * every lookup builds a fresh instance. Each type is built by its definition object (constructor
 * arguments resolved by type); the ones without one are built inline.
 */
internal object FactoryRegistrar : Function1<Module, Unit> {
    /**
     * Call it with the module being declared; each call appends these sixteen factory
     * registrations.
     */
    override fun invoke(module: Module) {
        // In the inline lambdas the Scope is the receiver, so each get() resolves the type of the
        // constructor parameter it fills.
        module.factory { NetworkStatusUseCase(get()) }
        module.factory { app.connection.ProfileShortcutFlow(get(), get()) }
        // Definitions written with () are instantiated once here and reused for every lookup;
        // those without () are objects or top-level values.
        module.factory(definition = NetworkStatusHolderDefinition())
        module.factory(definition = DashboardStatePublisherDefinition)
        module.factory(definition = PlansControllerDefinition)
        module.factory(definition = FactoryWrapperDefinition)
        module.factory(definition = FactoryDefinitionX1)
        module.factory(definition = FactoryDefinitionY1)
        module.factory(definition = WorkerComposerHolderDefinition())
        module.factory(definition = CdLookupFactoryDefinition)
        module.factory { app.connection.NodeSelectHolder2(get()) }
        module.factory(definition = NodePipeHolderFactory)
        module.factory(definition = ServerFactoryDefinition)
        // InstalledAppsFactory takes no dependencies, so this factory resolves even when no other
        // definition is present.
        module.factory(definition = InstalledAppsFactory)
        module.factory(definition = ShortcutsControllerDefinition)
        module.factory(definition = ShortcutsControllerExpandedDefinition)
    }
}

/**
 * The factories of FactoryRegistrar that take SubscriptionSettings, BillingBackend, MainViewModel or BillingApi,
 * which no module in appModules registers yet; they wait in waitingModules (ModuleList.kt).
 */
internal object WaitingFactoryRegistrar : Function1<Module, Unit> {
    /**
     * Every registration here is a factory, so until a dependent asks for one of these types, the
     * unregistered types named above cause no error.
     */
    override fun invoke(module: Module) {
        module.factory(definition = FactoryPairDefinition)
        // The settings hub's manage and renew use cases; PendingFactoryRegistrar registers them with the rest of its module.
        module.factory(definition = PairFactoryDefinition)
        module.factory(definition = CompositeFactory)
        module.factory(definition = ShortcutControllerDefinition)
        module.factory(definition = ShortcutStateUseCaseFactory)
        module.factory(definition = ShortcutsStateUseCaseFactory)
        module.factory(definition = ShortcutReconnectorDefinition)
        module.factory(definition = TypedDependencyFactory)
        module.factory(definition = ShortcutStoreHolderDefinition)
        module.factory(definition = AccountExecuteUseCaseDefinition)
        module.factory(definition = AccountUpdateUseCaseDefinition)
        module.factory(definition = NodeSelectUseCaseDefinition)
        module.factory(definition = BoundDependencyFactory)
        module.factory(definition = TripleDependencyFactory)
        module.factory(definition = FactoryDefinitionX2)
        module.factory(definition = FactoryDefinitionY2)
        module.factory(definition = PairedFactoryDefinition)
        module.factory(definition = AnalyticsFactoryDefinition)
        module.factory(definition = ConnectionStatusFlowDefinition)
        module.factory(definition = ShortcutParamsUseCaseDefinition)
        module.factory(definition = AccountInfoUseCaseDefinition)
        module.factory(definition = AccountHolderDefinition)
        module.factory(definition = AccountDataUseCaseDefinition)
        module.factory(definition = ShortcutHolderDefinition)
        module.factory(definition = LocalizedProfileUseCaseDefinition)
        module.factory(definition = ExistingAccountCheckUseCaseDefinition)
        module.factory(definition = AccountFetchUseCaseDefinition)
        module.factory { app.connection.OneTimeCodeSignInUseCase(get()) }
        module.factory(definition = GroupFactoryDefinition)
        module.factory(definition = DualDependencyFactory)
        // AccountIdentityUseCaseDefinition is the only definition here built with (), so its one
        // instance serves as the definition for every lookup of the type.
        module.factory(definition = AccountIdentityUseCaseDefinition())
        module.factory(definition = FactoryDefinitionY3)
        module.factory(definition = FactoryDefinitionX4)
        module.factory(definition = FactoryDefinitionY4)
        module.factory(definition = AccountToggleUseCaseDefinition)
        // BillingFactoryDefinition2 is distinct from BillingFactoryDefinition, which
        // deepLinkModule and integrationsModule register.
        module.factory(definition = BillingFactoryDefinition2)
        module.factory(definition = FactoryDefinitionY0)
        module.factory(definition = AccountIdFlowDefinition)
        module.factory(definition = NodeFactoryDefinition)
        module.factory(definition = ShortcutHolder2Definition)
        module.factory(definition = SingleDependencyFactory)
        module.factory(definition = TrackedRepositoryFactory)
        module.factory { BillingHolder(get()) }
        module.factory(definition = ProfileFlagStreamDefinition)
        module.factory { ProfileUpdatesSource(get()) }
        module.factory(definition = PurchaseFlow2Factory)
        module.factory(definition = SettingsUseCaseFactory)
        module.factory(definition = ConfigFactoryDefinition)
        module.factory { ProfileUseCase(get()) }
        // ReportFactoryDefinition2 differs from the ReportFactoryDefinition in deepLinkModule.
        module.factory(definition = ReportFactoryDefinition2)
        module.factory(definition = SingleFactoryDefinition)
        module.factory(definition = ProfileSetUseCaseFactory)
        module.factory(definition = ProfileBooleanValueDefinition)
        module.factory(definition = ProfileIdSourceDefinition)
        module.factory(definition = SingleDependencyFactory2)
        module.factory(definition = FactorySingleDefinition)
        module.factory { ProfileHolder2(get()) }
        module.factory(definition = ProfileListUseCaseFactory)
        module.factory(definition = ProfileFlagUpdaterDefinition)
        module.factory(definition = EnhancerStateUseCaseDefinition)
        module.factory(definition = DashboardStateUseCaseDefinition)
        // BillingStateUseCase takes two dependencies, each resolved by type at lookup.
        module.factory { app.connection.BillingStateUseCase(get(), get()) }
        module.factory { ShortcutEnabledFlow(get()) }
        module.factory { ShortcutToggleAction(get()) }
        module.factory { ShortcutListUseCase(get()) }
        module.factory(definition = DeviceStateStreamDefinition)
        // AccountSignOutUseCase2 is a separate class from the AccountSignOutUseCase that
        // deepLinkModule registers, so the two registrations are keyed by different types and do
        // not collide.
        module.factory { AccountSignOutUseCase2(get(), get()) }
        // The dashboard's weekly usage; PendingFactoryRegistrar registers it with the rest of its module.
        module.factory { app.connection.WeeklyUsageFlow(get()) }
        // The additional features' tab list and tab actions (ModuleRegistrar holds them too).
        module.factory { app.connection.ShortcutListStream(get(), get()) }
        // PaywallStateUseCase takes no arguments, so it resolves even when none of the waiting
        // dependencies is registered.
        module.factory { app.connection.PaywallStateUseCase() }
    }
}
