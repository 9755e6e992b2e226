/*
 * Definition lambda that builds a RetrySignals with no arguments and no scope lookups.
 */
package app.di

import app.core.RetrySignals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnalyticsFactory: Scope.(ParametersHolder) -> RetrySignals = { RetrySignals() }
