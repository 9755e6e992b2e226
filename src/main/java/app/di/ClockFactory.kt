/*
 * Definition lambda that builds a ResetSignals with no arguments or scope lookups.
 */
package app.di

import app.core.ResetSignals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClockFactory: Scope.(ParametersHolder) -> ResetSignals = { ResetSignals() }
