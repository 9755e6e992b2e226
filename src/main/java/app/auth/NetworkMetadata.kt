/*
 * Pairs a network id, which defaults to Int.MIN_VALUE, with optional capabilities, which default
 * to null.
 */
package app.auth

data class NetworkMetadata(
    val id: Int = Int.MIN_VALUE,
    val capabilities: NetworkCapabilities2? = null,
)
