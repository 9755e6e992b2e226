/*
 * A Callable that checks the network profile for the cluster's host name. It returns the cluster
 * paired with that profile as a ClusterWithDetails.
 */
package app.vpn

import app.bundles.ClusterEntity
import java.util.concurrent.Callable

class ClusterLoader(val owner: ServerListSource, val cluster: ClusterEntity) :
    Callable<ClusterWithDetails> {
    override fun call(): ClusterWithDetails {
        val reporter = owner.reporter
        val profile = reporter.networkProfiler.checkProfile(cluster.hostName, false)
        return ClusterWithDetails(cluster, profile)
    }
}
