/*
 * Describes one cluster by its host, location, supported protocols, load index and capacity.
 */
package app.api.model

data class ClusterApiModel(
    val id: String,
    val hostName: String,
    val location: LocationApiModel,
    val protocols: List<ProtocolDataApiModel>,
    val loadIndex: Long,
    val capacity: Long,
)
