package app.di

import org.koin.core.module.Module

/**
 * Every module of the object graph that is in the build, as the application starts Koin with
 * them. The modules whose definitions still wait for classes in src/pending are listed in
 * PendingModuleList.kt; they join this list once they compile.
 */
val appModules: List<Module> = listOf(
    AppModules2.appModule,
    singleHttpModule,
    unleashModule,
    profileToggleFactory,
)
