/*
 * Sign-up form data. Email and password default to null, and the newsletter opt-in defaults to
 * false.
 */
package app.model

data class SignUpRequest(val email: String? = null, val password: String? = null, val receiveNewsletter: Boolean = false)
