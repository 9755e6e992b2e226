/*
 * Flattens one shortcut's per-city cluster groups into a single list, keeping all clusters or only
 * a few per city.
 */
package app.bundles

import app.api.model.ProtocolType

class CityProtocolSelector(
    private val includeAll: Boolean,
    private val protocols: Set<ProtocolType>
) : Function1<Pair<String, Map<String, List<ClusterEntity>>>, List<ClusterEntity>> {
    // Unless all clusters are wanted, keeps one cluster per city for each requested protocol
    override fun invoke(pair: Pair<String, Map<String, List<ClusterEntity>>>): List<ClusterEntity> =
        pair.second.values.flatMap {
            if (includeAll) {
                it
            } else {
                // With one protocol, each city's first cluster is taken without checking its
                // protocols; otherwise a cluster matching two requested protocols appears twice,
                // and an empty set returns nothing.
                if (protocols.size == 1) it.take(1) else
                    protocols.flatMap { t ->
                        it.filter { cluster ->
                            cluster.protocols.any { data ->
                                data.protocol == t
                            }
                        }.take(1)
                    }
            }
        }
}
