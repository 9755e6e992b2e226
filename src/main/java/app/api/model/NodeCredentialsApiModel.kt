/*
 * Holds a login and password pair for a node.
 */
package app.api.model

data class NodeCredentialsApiModel(
    val login: String,
    val password: String
)
