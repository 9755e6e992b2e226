package app.di

/**
 * Holds the module built by passing ModuleRegistrar to b7.q1_2.d.
 */
object AppModules2 {
    val appModule: org.koin.core.module.Module = b7.q1_2.d(ModuleRegistrar)
}
