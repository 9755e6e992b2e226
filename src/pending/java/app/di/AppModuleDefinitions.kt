package app.di

import android.content.SharedPreferences
import app.prefs.AppState
import app.prefs.AppPreferencesStore
import com.dorbevan.clearvpn.android.data.cache.AppDatabase

/**
 * Registers the singleton definitions for JSON, preferences, database and the preferences store.
 */
internal object AppModuleDefinitions : Function1<org.koin.core.module.Module, Unit> {
    override operator fun invoke(appModule: org.koin.core.module.Module) {
        // Unnamed JSON singleton; the named "gson_pretty" singleton below is a separate instance.
        val gsonFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                com.google.gson.Gson::class,
                null,
                DefaultSingleDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        // Each definition is also marked in the module when the module's flag is set.
        if (appModule.a) {
            appModule.b(gsonFactory)
        }
        Pair(appModule, gsonFactory)
        val prettyGsonFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                com.google.gson.Gson::class,
                jr.b_2.a("gson_pretty"),
                ConfiguredSingleDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(prettyGsonFactory)
        }
        Pair(appModule, prettyGsonFactory)
        // Three SharedPreferences singletons share one type and differ only by qualifier, so
        // lookups must pass the qualifier.
        val prefsFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                SharedPreferences::class,
                jr.b_2.a("shared_prefs"),
                SharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(prefsFactory)
        }
        Pair(appModule, prefsFactory)
        // The "shared_prefs_enc" qualifier selects the encrypted store.
        val encPrefsFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                SharedPreferences::class,
                jr.b_2.a("shared_prefs_enc"),
                EncryptedSharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(encPrefsFactory)
        }
        Pair(appModule, encPrefsFactory)
        // Guest preferences are a separate store from the plain and encrypted ones.
        val guestPrefsFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                SharedPreferences::class,
                jr.b_2.a("shared_prefs_guest"),
                GuestSharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(guestPrefsFactory)
        }
        Pair(appModule, guestPrefsFactory)
        // Unqualified database singleton.
        val databaseFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                AppDatabase::class,
                null,
                DatabaseDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(databaseFactory)
        }
        Pair(appModule, databaseFactory)
        // Preferences store singleton, resolved by its own type.
        val preferencesStoreFactory = SupportListCallback.registerSingle(
            org.koin.core.definition.BeanDefinition(
                org.koin.core.registry.ScopeRegistry.f,
                AppPreferencesStore::class,
                null,
                PreferencesDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        if (appModule.a) {
            appModule.b(preferencesStoreFactory)
        }
        // The preferences store is also bound as AppState
        nr.a_2.a(Pair(appModule, preferencesStoreFactory), AppState::class)
    }
}
