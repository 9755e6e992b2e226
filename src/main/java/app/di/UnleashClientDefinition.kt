/*
 * Registers one shared Unleash client built from config and context singletons, with toggles
 * cached in memory.
 */
package app.di

import io.getunleash.UnleashClient
import io.getunleash.cache.InMemoryToggleCache
import org.koin.dsl.module

val unleashModule = module {
    single(definition = UnleashConfigDefinition)
    single(definition = UnleashContextDefinition)
    // Its untyped get calls resolve the two definitions above.
    single {
        UnleashClient.newBuilder()
            .unleashConfig(get())
            .cache(
                InMemoryToggleCache()
            ).unleashContext(
                get()
            )
            .build()
    }
}
