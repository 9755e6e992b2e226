/*
 * Groups the email, password and one-time-code validation strategies into one dependency; only the
 * email and one-time-code strategies are kept as readable properties.
 */
package app.connection

import app.support.EmailValidationStrategy
import app.support.OneTimeCodeValidationStrategy
import app.support.PasswordValidationStrategy

class LoginValidators(
    val emailValidationStrategy: EmailValidationStrategy,
    passwordValidationStrategy: PasswordValidationStrategy,
    val oneTimeCodeValidationStrategy: OneTimeCodeValidationStrategy
)
