/*
 * Builds DeepLinkLauncher from four use cases, each resolved from the Koin scope by its named
 * parameter's type; if any one is missing, creation fails.
 */
package app.di

import app.connection.DeepLinkLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QuadDependencyFactory: Scope.(ParametersHolder) -> DeepLinkLauncher = {
    DeepLinkLauncher(
        checkDeepLinkUseCase = get(),
        pushDeepLinkUseCase = get(),
        syncProfileUseCase = get(),
        syncShortcutsUseCase = get()
    )
}
