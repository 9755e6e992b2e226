/*
 * A two-value check result, also used to mark a refused password field.
 */
package com.dorbevan.clearvpn.android.presentation.signin

/** The outcome of checking one credential field. */
sealed class EmailValidationResult {
    object Valid : EmailValidationResult()
    object Invalid : EmailValidationResult()
}
