/*
 * When called, pairs the cluster with the network profiler's measurement of its host name, wrapped
 * in ClusterWithDetails.
 */
package app.vpn

import app.bundles.ClusterEntity
import java.util.concurrent.Callable

class ClusterLoadCallable(
    private val repository: ClusterRepository,
    private val cluster: ClusterEntity,
) : Callable<Any?> {

    override fun call(): Any {
        val owner = repository
        return ClusterWithDetails(
            cluster,
            owner.reporter.networkProfiler.measure(cluster.hostName, false)
        )
    }

}
