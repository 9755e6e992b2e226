/*
 * Koin definition that builds an ImagePreloader from its one dependency, resolved by type.
 */
package app.di

import app.vpn.ImagePreloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferencesFactory: Scope.(ParametersHolder) -> ImagePreloader = { ImagePreloader(get()) }
