/*
 * Koin definition object that calls OneTimeCodeValidationStrategy's no-argument constructor; the
 * scope and parameter holder passed in are never read.
 */
package app.di

import app.support.OneTimeCodeValidationStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory with no dependencies: a fresh OneTimeCodeValidationStrategy on each request.
 */
object OneTimeCodeValidationStrategyDefinition : Function2<Scope, ParametersHolder, OneTimeCodeValidationStrategy> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = OneTimeCodeValidationStrategy()
}
