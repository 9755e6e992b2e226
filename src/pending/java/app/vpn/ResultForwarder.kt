/*
 * Stores each received ClusterEntity with saveRule on the ServerListSource cache; StateFlowBuilder
 * uses it.
 */
package app.vpn

import app.bundles.ClusterEntity

internal class ResultForwarder(private val receiver: ServerListSource) : (ClusterEntity) -> Unit {

    override fun invoke(cluster: ClusterEntity) {
        receiver.cache.saveRule(cluster)
    }
}
