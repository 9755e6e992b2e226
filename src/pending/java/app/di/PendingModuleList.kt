package app.di

import org.koin.core.module.Module

/**
 * The modules of the object graph whose definitions still wait for classes in src/pending.
 * Once they compile they join appModules (ModuleList.kt).
 */
val pendingModules: List<Module> = listOf(
    pendingHttpModule,
    pendingVpnModule,
    appModule,
    org.koin.dsl.module(moduleDeclaration = PendingFactoryRegistrar),
    AppModules4.appModule,
    integrationsModule,
    secondUseCaseFactory,
    thirdUseCaseFactory,
    fifthUseCaseFactory,
    sixthUseCaseFactory,
    seventhUseCaseFactory,
    serverSelectionFactory,
    shortcutResolveFactory,
    mainViewModel,
    settingsViewModel,
    settingsAppViewModel,
)
