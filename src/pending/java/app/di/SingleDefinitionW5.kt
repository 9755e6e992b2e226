/*
 * Builds a DeepLinkProcessor from an AppState, a DeepLinkRelay and a DeepLinkStorage, each
 * resolved from the Koin scope in that order and passed as prefs, deepLinkRelay and storage.
 */
package app.di

import api.DeepLinkProcessor
import api.DeepLinkStorage
import app.core.DeepLinkRelay
import app.prefs.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDefinitionW5 : Function2<Scope, ParametersHolder, DeepLinkProcessor> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DeepLinkProcessor(
        prefs = p1.get(AppState::class, null, null),
        deepLinkRelay = p1.get(DeepLinkRelay::class, null, null),
        storage = p1.get(DeepLinkStorage::class, null, null)
    )
}
