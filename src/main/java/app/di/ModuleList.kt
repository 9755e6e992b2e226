package app.di

import org.koin.core.module.Module

/**
 * The singletons of AppModules3's module that the initializers take and that resolve now; the
 * InitializerSet and the click listener wait there (PendingModuleList.kt).
 */
val notificationsModule: Module = org.koin.dsl.module {
    single(definition = NotificationFactoryDefinition)
    single(definition = NotificationHelperDefinition)
}

/**
 * Modules that compile but whose definitions take types that only the pending modules register:
 * SubscriptionSettings (ProfileRepositoryImpl), BillingBackend (BillingService) and NetworkProfiler
 * (AndroidNetworkStatus). They join appModules together with those. The screens' view models
 * wait here with them, since most take SubscriptionSettings.
 */
val waitingModules: List<Module> = listOf(
    org.koin.dsl.module(moduleDeclaration = WaitingFactoryRegistrar),
    profileToggleFactory,
    waitingRepositoryModule,
    viewModelModule,
    settingsAppViewModel,
    startViewModel,
    permissionViewModel,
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
)
