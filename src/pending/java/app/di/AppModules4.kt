/*
 * Holds the Koin module whose declarations are filled in by ModuleDefinition when the module is
 * built.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules4 {
    val appModule: Module = module(moduleDeclaration = ModuleDefinition)
}
