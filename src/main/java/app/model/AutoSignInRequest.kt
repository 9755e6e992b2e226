/*
 * Wraps a permanent token as the payload of an automatic sign-in request.
 */
package app.model

data class AutoSignInRequest(val permanentToken: String)
