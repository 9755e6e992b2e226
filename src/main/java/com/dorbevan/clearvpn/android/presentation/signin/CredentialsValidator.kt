/*
 * Validates the email typed on the sign-in screens against Android's built-in address pattern. The
 * outer class just forwards to one shared EmailValidator.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.util.Patterns

/** Checks the address typed into the password screens. */
class CredentialsValidator {

    /** A well-formed address (surrounding spaces ignored) is valid. */
    class EmailValidator {
        /**
         * An empty or all-blank string fails the match and is Invalid.
         */
        fun validate(email: String): EmailValidationResult =
            if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) EmailValidationResult.Valid else EmailValidationResult.Invalid
    }

    val emailValidator = EmailValidator()

    fun validateEmail(email: String): EmailValidationResult = emailValidator.validate(email)
}
