package app.di

import org.koin.core.module.Module

/**
 * Every module of the object graph, as the application starts Koin with them.
 */
val appModules: List<Module> = listOf(
    module,
    vpnModule,
    appModule,
    AppModules2.appModule,
    AppModules4.appModule,
    EncryptedPrefsProvider.storageModule,
    viewModelModule,
    integrationsModule,
    singleHttpModule,
    unleashModule,
    profileToggleFactory,
    firstUseCaseFactory,
    secondUseCaseFactory,
    thirdUseCaseFactory,
    fourthUseCaseFactory,
    fifthUseCaseFactory,
    sixthUseCaseFactory,
    seventhUseCaseFactory,
    serverSelectionFactory,
    shortcutResolveFactory,
    mainViewModel,
    startViewModel,
    settingsViewModel,
    settingsAppViewModel,
    permissionViewModel,
    supportViewModel,
)
