package app.di

import org.koin.dsl.module

/**
 * Holds the module of the factories that FactoryRegistrar registers.
 */
object AppModules2 {
    val appModule: org.koin.core.module.Module = module(moduleDeclaration = FactoryRegistrar)
}
