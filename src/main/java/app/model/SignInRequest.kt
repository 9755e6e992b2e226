/*
 * Sign-in form data; both fields are nullable and default to null.
 */
package app.model

data class SignInRequest(val email: String? = null, val password: String? = null)
