/*
 * Definition lambda that constructs a DeepLinkRelay without resolving any dependencies.
 */
package app.di

import app.core.DeepLinkRelay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleFeatureDefinition: Scope.(ParametersHolder) -> DeepLinkRelay = {
        DeepLinkRelay()
}
