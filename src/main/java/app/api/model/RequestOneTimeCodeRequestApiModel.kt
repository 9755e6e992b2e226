/*
 * Request body carrying the email for a one-time code request.
 */
package app.api.model

data class RequestOneTimeCodeRequestApiModel(val email: String)
