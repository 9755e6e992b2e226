/*
 * Declares seven singletons in a Koin module: two Gson instances, three SharedPreferences, the
 * AppDatabase and the AppPreferencesStore. Each BeanDefinition lives in the root scope and is
 * keyed by its type plus an optional named qualifier. It is passed with the module to
 * DefinitionRegistrar.registerSingle, and the factory that call returns is what the closing bind
 * works on. EncryptedPrefsProvider hands this object to Koin's module builder, so invoke runs when
 * storageModule is built.
 */
package app.di

import android.content.SharedPreferences
import app.prefs.AppState
import app.prefs.AppPreferencesStore
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import org.koin.core.qualifier.named
import org.koin.dsl.bind

internal object AppModuleDefinitions : Function1<org.koin.core.module.Module, Unit> {
    override operator fun invoke(appModule: org.koin.core.module.Module) {
        // Unqualified Gson: a lookup of Gson without a name resolves here, while the one below is
        // reached only through named("gson_pretty"). The qualifier keeps the two same-typed
        // entries from overriding each other.
        val gsonFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                com.google.gson.Gson::class,
                null,
                DefaultSingleDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, gsonFactory)
        val prettyGsonFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                com.google.gson.Gson::class,
                named("gson_pretty"),
                ConfiguredSingleDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, prettyGsonFactory)
        // The three SharedPreferences entries share a type and differ only by name, so consumers
        // must request each one with its named qualifier. Giving two of them the same name would
        // put both on one key.
        val prefsFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                SharedPreferences::class,
                named("shared_prefs"),
                SharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, prefsFactory)
        val encPrefsFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                SharedPreferences::class,
                named("shared_prefs_enc"),
                EncryptedSharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, encPrefsFactory)
        val guestPrefsFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                SharedPreferences::class,
                named("shared_prefs_guest"),
                GuestSharedPrefsDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, guestPrefsFactory)
        val databaseFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                AppDatabase::class,
                null,
                DatabaseDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        Pair(appModule, databaseFactory)
        // The empty secondary-type list means this entry starts out bound to AppPreferencesStore
        // alone; bind then adds AppState, so both types resolve to the same single instance rather
        // than to two stores.
        val preferencesStoreFactory = DefinitionRegistrar.registerSingle(
            org.koin.core.definition.BeanDefinition(
                DefinitionRegistrar.rootScopeQualifier,
                AppPreferencesStore::class,
                null,
                PreferencesDefinition,
                org.koin.core.definition.Kind.Singleton,
                emptyList(),
            ),
            appModule,
        )
        // The preferences store is also bound as AppState
        Pair(appModule, preferencesStoreFactory).bind(AppState::class)
    }
}
