/*
 * Holds a cluster id together with a list of its protocol data entries.
 */
package app.vpn

import app.bundles.ProtocolDataEntity

data class FailedCluster(
    val clusterId: String,
    val protocols: List<ProtocolDataEntity>
)
