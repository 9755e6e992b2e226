/*
 * Koin module of three singletons, each built once on first lookup and then reused.
 */
package app.di

import org.koin.dsl.module

val appModule = module {
    single(definition = InitializerSetDefinition)
    single(definition = SetOfDefinitions())
    single(definition = PairedServiceDefinition2)
}
