/*
 * Holds one server cluster's location, load, protocol list and latest ping as immutable fields
 * that Java reads directly through @JvmField.
 */
package app.bundles

data class ClusterEntity(
    @JvmField
    val id: String,
    @JvmField
    val hostName: String,
    @JvmField
    val protocols: List<ProtocolDataEntity>,
    @JvmField
    val countryCode: String,
    @JvmField
    val latitude: Double,
    @JvmField
    val longitude: Double,
    @JvmField
    val city: String,
    @JvmField
    val loadIndex: Long,
    @JvmField
    val capacity: Long,
    @JvmField
    val ping: Int,
    @JvmField
    val citySlug: String,
    @JvmField
    val pingedAt: Long
)
