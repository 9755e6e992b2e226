package app.di

import org.koin.core.module.Module

/**
 * The modules the application starts Koin with: those of the object graph whose every definition
 * resolves in the build. The modules whose definitions still wait for classes in src/pending are
 * listed in PendingModuleList.kt; they join this list once they compile.
 */
val appModules: List<Module> = listOf(
    singleHttpModule,
    module,
    EncryptedPrefsProvider.storageModule,
    AppModules2.appModule,
    unleashModule,
    profileToggleFactory,
)

/**
 * Modules that compile but whose definitions take types that only the pending modules register
 * (AppState, SubscriptionSettings, BillingBackend, ApiClient, NetworkStatusState, ...); they join
 * appModules together with those.
 */
val waitingModules: List<Module> = listOf(
    AppModules2.appModule,
    unleashModule,
    profileToggleFactory,
)
