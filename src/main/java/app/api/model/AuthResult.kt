/*
 * Authentication outcome: a failure or system error, each with optional detail text, or an empty
 * case.
 */
package app.api.model

sealed class AuthResult {
    data class Fail(val detail: String = "") : AuthResult()

    data class System(val detail: String = "") : AuthResult()

    object Empty : AuthResult()
}
