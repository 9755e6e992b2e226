/*
 * Builds LoginValidators from three validation strategies looked up by type; the email and
 * password strategies are the types that EmptyFactoryDefinition and EmptyFactoryWrapperDefinition
 * create.
 */
package app.di

import app.connection.LoginValidators
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleDependencyFactory: Scope.(ParametersHolder) -> LoginValidators = {
    LoginValidators(
        emailValidationStrategy = get(),
        passwordValidationStrategy = get(),
        oneTimeCodeValidationStrategy = get()
    )
}
