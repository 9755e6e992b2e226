/*
 * Adds a set of use cases, flows and actions to a Koin module as factories. Some are definition
 * objects or classes passed as the definition; others are lambdas that call a constructor and fill
 * each argument with get(). It runs as a module's declaration block, so everything lands in that
 * one module. Because each entry is a factory, every lookup builds a new instance, and none of
 * them is shared or kept.
 */
package app.di

import app.connection.AccountParamsAction
import app.connection.AccountRefreshUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountResetUseCase
import app.connection.AccountSignOutUseCase
import app.connection.AccountStreamUseCase
import app.connection.AccountUpdateAction
import app.connection.NodeSelectHolder2
import app.connection.PlansUseCase
import app.connection.ProfileSettingsValue
import app.connection.ProfileShortcutFlow
import app.connection.ShortcutEnabledFlow
import app.connection.ShortcutListStream
import app.connection.ShortcutToggleAction
import app.connection.ShortcutUsageFlow
import app.connection.WeeklyUsageFlow
import org.koin.core.module.Module

/**
 * The factories of FactoryRegistrar whose classes (or definition objects) still wait in src/pending;
 * they join FactoryRegistrar once those compile.
 */
internal object PendingFactoryRegistrar : Function1<Module, Unit> {
    /**
     * Order does not matter here: Koin resolves each definition's own dependencies only when that
     * definition is requested.
     */
    override fun invoke(module: Module) {
        module.factory(definition = GroupFactoryDefinition)
        module.factory(definition = DeviceStateStreamDefinition)
        // Entries written with () are instances made once when the module is declared; the others
        // are objects.
        module.factory(definition = LocationServiceUseCaseDefinition())
        module.factory(definition = QuadDependencyFactory)
        // Each get() resolves one constructor argument by the parameter's type, in the requesting
        // scope, when the factory runs.
        module.factory { ProfileShortcutFlow(get(), get()) }
        module.factory(definition = ProfileFetchUseCaseDefinition)
        module.factory { AccountRemoveUseCase(get(), get()) }
        module.factory(definition = ProtocolRouteActionDefinition())
        module.factory(definition = ShortcutRefreshActionDefinition())
        module.factory(definition = SubscriptionStateUseCaseDefinition)
        module.factory(definition = PromoBundleStreamDefinition)
        module.factory(definition = PromoCodeUseCaseDefinition)
        // A missing definition for an argument's type fails only when this factory is first
        // requested, not here.
        module.factory { AccountStreamUseCase(get()) }
        module.factory { AccountUpdateAction(get()) }
        module.factory { AccountParamsAction(get()) }
        module.factory(definition = CheckoutUseCaseDefinition)
        module.factory(definition = PairDependencyFactory)
        module.factory { AccountRefreshUseCase(get()) }
        module.factory(definition = MarketingParamsUseCaseDefinition())
        module.factory(definition = CompositeFactory)
        module.factory(definition = PairFactoryDefinition)
        module.factory(definition = FactoryDefinitionX3)
        module.factory(definition = FactoryDefinitionY3)
        module.factory(definition = MarketingFlowUseCaseDefinition)
        // Single-argument constructors like this need exactly one definition of their argument
        // type visible in the scope.
        module.factory { PlansUseCase(get()) }
        module.factory(definition = ShortcutsStateUseCaseFactory)
        module.factory(definition = ShortcutStateUseCaseFactory)
        module.factory(definition = ReportFactoryDefinition)
        module.factory { AccountSignOutUseCase(get()) }
        module.factory { AccountResetUseCase(get()) }
        module.factory { ProfileSettingsValue(get()) }
        module.factory(definition = AccountSignOutUseCase3Definition())
        module.factory(definition = ProfileRefreshUseCaseDefinition)
        module.factory(definition = FactoryDefinitionW4)
        module.factory(definition = ShortcutStateUseCase2Definition)
        // A new holder is made on each lookup, so any state it keeps is not shared between
        // lookups.
        module.factory { NodeSelectHolder2(get()) }
        module.factory(definition = DashboardStateUseCaseDefinition)
        module.factory { ShortcutListStream(get(), get()) }
        module.factory(definition = EnhancerStateUseCaseDefinition)
        module.factory(definition = FactoryDefinitionX0)
        module.factory { ShortcutEnabledFlow(get()) }
        module.factory { ShortcutToggleAction(get()) }
        module.factory(definition = KdL3FactoryDefinition)
        module.factory { WeeklyUsageFlow(get()) }
        module.factory { ShortcutUsageFlow(get()) }
        // Added last, but it can depend on any entry above or in other modules.
        module.factory(definition = ShortcutCompletionUseCaseDefinition)
    }
}
