package app.di

import app.auth.ShortcutsFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The shortcut calls of the backend (ResponseFetcher).
 */
val ApiSessionDefinition: Scope.(ParametersHolder) -> ShortcutsFetcher = {
    ShortcutsFetcher(get(), get())
}
