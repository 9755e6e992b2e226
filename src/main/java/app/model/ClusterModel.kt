/*
 * Immutable record of one server cluster: location, load, capacity, protocol, host, ping and
 * fastest flag.
 */
package app.model

data class ClusterModel(
    val id: String,
    val countryCode: String,
    val city: String,
    val loadIndex: Int,
    val capacity: Int,
    val protocolSlug: String,
    val hostName: String,
    val ping: Int,
    val citySlug: String,
    val fastest: Boolean
)
