package app.di

import app.connection.BillingHolder
import app.connection.NetworkStatusUseCase
import app.connection.ProfileHolder2
import app.connection.ProfileUpdatesSource
import app.connection.ProfileUseCase
import org.koin.core.module.Module

/**
 * Registers the use cases, flows and holders of app/connection as factories in the root scope:
 * every lookup builds a fresh instance. Each type is built by its definition object (constructor
 * arguments resolved by type); the ones without one are built inline.
 */
internal object FactoryRegistrar : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory { NetworkStatusUseCase(get()) }
        module.factory(definition = NetworkStatusHolderDefinition())
        module.factory(definition = DashboardStatePublisherDefinition)
        module.factory(definition = FactoryWrapperDefinition)
        module.factory(definition = FactoryDefinitionX1)
        module.factory(definition = FactoryDefinitionY1)
    }
}

/**
 * The factories of FactoryRegistrar that take SubscriptionSettings or BillingBackend,
 * which no module in appModules registers yet; they wait in waitingModules (ModuleList.kt).
 */
internal object WaitingFactoryRegistrar : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory { BillingHolder(get()) }
        module.factory(definition = ProfileFlagStreamDefinition)
        module.factory { ProfileUpdatesSource(get()) }
        module.factory(definition = PurchaseFlow2Factory)
        module.factory(definition = SettingsUseCaseFactory)
        module.factory(definition = ConfigFactoryDefinition)
        module.factory { ProfileUseCase(get()) }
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
    }
}
