/*
 * Comparators and copy helpers for ordering a shortcut's clusters: a plain ping-then-load order, a
 * weighted location score, and a score order that first overlays fresh ping results. withClusters
 * returns a copy of the shortcut with the list replaced, so a sorted list can be put back without
 * changing the original.
 */
package app.vpn

import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import app.bundles.ShortcutV2WithClustersEntity
import app.bundles.loadRatio
import app.bundles.locationScore

/*
 * The pieces ServerListSource.buildServerList orders a shortcut's clusters with.
 */

fun withClusters(shortcut: ShortcutV2WithClustersEntity, clusters: List<ClusterEntity>): ShortcutV2WithClustersEntity =
    shortcut.copy(clusters = clusters)

/**
 * JvmName keeps this extension from clashing on the JVM with the top-level function that has the
 * same parameters.
 */
@JvmName("withClustersOf")
fun ShortcutV2WithClustersEntity.withClusters(clusters: List<ClusterEntity>): ShortcutV2WithClustersEntity =
    withClusters(this, clusters)

/** A cluster with the ping measured for it; -1 when its host did not answer. */
data class ClusterPingEntity(val cluster: ClusterEntity, val ping: Int)

/** Streaming groups: measured ping first (unmeasured last), then the lower load. */
class ClusterPingAndPredefinedComparator : Comparator<ClusterEntity> {
    // Ping decides first, and loadRatio only breaks ties. For example, pings 40 and 40 with loads
    // 0.7 and 0.3 put the second cluster first.
    override fun compare(o1: ClusterEntity, o2: ClusterEntity): Int =
        compareValuesBy(o1, o2, { it.ping }, { it.loadRatio })
}

/** Lower location score (ping and load, weighted by the settings) first. */
internal class ClusterDetailedComparator(private val settings: ShortcutSettings) : Comparator<ClusterEntity> {
    override fun compare(o1: ClusterEntity, o2: ClusterEntity): Int =
        compareValues(score(o1), score(o2))

    private fun score(cluster: ClusterEntity) =
        cluster.locationScore(settings.optimalLocationPingWeight, settings.optimalLocationLoadWeight)
}

/**
 * Orders the clusters of [shortcut] by location score with the pings just measured in [results];
 * a cluster whose host did not answer goes last.
 */
internal class ClusterB(
    settings: ShortcutSettings,
    private val shortcut: ShortcutV2WithClustersEntity,
    results: List<ClusterPingEntity>,
) : Comparator<ClusterEntity> {
    /**
     * Maps cluster id to ping from the new measurement. Clusters missing from the map keep their
     * stored ping.
     */
    private val pings = results.associate { it.cluster.id to it.ping }
    private val byScore = ClusterDetailedComparator(settings)

    override fun compare(o1: ClusterEntity, o2: ClusterEntity): Int {
        val first = measured(o1)
        val second = measured(o2)
        // When exactly one side did not answer, it sorts after the other whatever the scores; when
        // both or neither answered, the score decides. For example, pings 30 and -1 return -1, so
        // the first cluster comes first.
        if ((first.ping == Int.MAX_VALUE) != (second.ping == Int.MAX_VALUE)) {
            return if (first.ping == Int.MAX_VALUE) 1 else -1
        }
        return byScore.compare(first, second)
    }

    private fun measured(cluster: ClusterEntity): ClusterEntity {
        val ping = pings[cluster.id] ?: return cluster
        // -1 becomes Int.MAX_VALUE so the check in compare can recognise an unanswered host. The
        // copy leaves the original cluster unchanged.
        return cluster.copy(ping = if (ping < 0) Int.MAX_VALUE else ping)
    }
}
