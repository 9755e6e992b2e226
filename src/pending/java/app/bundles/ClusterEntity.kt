package app.bundles

/**
 * A VPN cluster with its supported protocols, load figures and last measured ping.
 */
data class ClusterEntity(
    val id: String,
    val hostName: String,
    val protocols: List<ProtocolDataEntity>,
    val countryCode: String,
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val loadIndex: Long,
    val capacity: Long,
    val ping: Int,
    val citySlug: String,
    val pingedAt: Long
)
