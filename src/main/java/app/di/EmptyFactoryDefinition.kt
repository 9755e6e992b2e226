/*
 * Creates EmailValidationStrategy through its no-argument constructor; nothing is resolved from
 * the scope and parameters are ignored.
 */
package app.di

import app.support.EmailValidationStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyFactoryDefinition: Scope.(ParametersHolder) -> EmailValidationStrategy = {
    EmailValidationStrategy()
}
