/*
 * Definition lambda that builds a RefreshSignals with no arguments or scope lookups.
 */
package app.di

import app.core.RefreshSignals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DispatcherFactory: Scope.(ParametersHolder) -> RefreshSignals = { RefreshSignals() }
