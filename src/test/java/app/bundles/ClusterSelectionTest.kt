/*
 * Checks how shortcuts choose clusters and protocols: picking a cluster, filtering by protocol,
 * the two comparators, and the summaries built from a shortcut, its group and its clusters. The
 * helpers fix every field except the ones under test, so each test varies only ping, load,
 * protocols, activation time or the last selection.
 */
package app.bundles

import app.api.model.AccessLevel
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.api.model.ProtocolUtils
import app.model.ConnectionState2
import app.model.ShortcutSource
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import org.junit.Assert.assertEquals
import org.junit.Test

class ClusterSelectionTest {

    /**
     * Shared entries, so the filtered protocol lists compare against the same objects the clusters
     * hold.
     */
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    private val hysteria = ProtocolDataEntity(ProtocolType.Hysteria2, 443)

    /**
     * Only id, ping, load and protocols vary; the host is the id followed by .host, which the
     * summary test reads back.
     */
    private fun cluster(id: String, ping: Int, load: Long, vararg protocols: ProtocolDataEntity) =
        ClusterEntity(id, "$id.host", protocols.toList(), "DE", 0.0, 0.0, "Berlin", load, 100, ping, "berlin", 0)

    /**
     * activatedAt also forms the shortcut id as s plus its value, and the group id is always g1.
     */
    private fun shortcut(activatedAt: Long, vararg clusters: ClusterEntity) = ShortcutV2WithClustersEntity(
        ShortcutV2Entity("s$activatedAt", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "de", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, activatedAt, "", ikev2),
        clusters.toList(),
    )

    @Test
    fun autoPrefersTheClusterWithThePrioritizedProtocolOverAFasterOne() {
        val fast = cluster("fast", 20, 10, ikev2)
        val slow = cluster("slow", 40, 10, hysteria)
        // Under Auto the prioritized Hysteria2 outweighs the 20 versus 40 ping gap, so slow wins;
        // with IKEv2 preferred, fast wins.
        val picked = shortcut(0, fast, slow).pickCluster(GroupType.PICKER, ProtocolPreference.Auto, ProtocolType.Hysteria2)
        assertEquals("slow", picked.id)
        assertEquals("fast", shortcut(0, fast, slow).pickCluster(GroupType.PICKER, ProtocolPreference.IKEv2, ProtocolType.Hysteria2).id)
    }

    @Test
    fun withoutMeasuredPingTheLowestLoadWins() {
        // Int.MAX_VALUE stands for an unmeasured ping; the pings tie, so load decides and 10 beats
        // 90.
        val busy = cluster("busy", Int.MAX_VALUE, 90, ikev2)
        val idle = cluster("idle", Int.MAX_VALUE, 10, ikev2)
        assertEquals("idle", shortcut(0, busy, idle).pickCluster(GroupType.PICKER, ProtocolPreference.IKEv2, ProtocolType.IKev2).id)
    }

    @Test
    fun protocolFilterDropsShortcutsLeftWithoutClustersAndTrimsProtocols() {
        val both = cluster("both", 20, 10, ikev2, hysteria)
        val onlyIkev2 = cluster("ikev2", 20, 10, ikev2)
        // Filtering to Hysteria2 keeps only Hysteria2 entries in each cluster and drops shortcut
        // 2, whose only cluster offered just IKEv2.
        val filtered = listOf(shortcut(1, both), shortcut(2, onlyIkev2)).filterByProtocols(setOf(ProtocolType.Hysteria2))
        assertEquals(listOf(listOf(hysteria)), filtered.map { s -> s.clusters.single().protocols })
    }

    @Test
    fun shortcutsSortByActivationTimeOldestFirst() {
        // Ascending activatedAt turns the order 3, 1, 2 into 1, 2, 3.
        val sorted = listOf(shortcut(3), shortcut(1), shortcut(2)).sortedWith(LocationLoadComparator())
        assertEquals(listOf(1L, 2L, 3L), sorted.map { it.shortcut.activatedAt })
    }

    @Test
    fun protocolsSortByThePreferenceThenThePrioritizedProtocol() {
        val offered = listOf(ProtocolType.OpenVpnUDP, ProtocolType.IKev2, ProtocolType.Hysteria2, ProtocolType.OpenVpnTCP)
        // Auto puts the prioritized protocol first, then IKEv2, then OpenVPN TCP before UDP.
        assertEquals(listOf(ProtocolType.Hysteria2, ProtocolType.IKev2, ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP),
            offered.sortedWith(ProtocolComparator(ProtocolPreference.Auto, ProtocolType.Hysteria2)))
        // With OpenVPN preferred, both OpenVPN variants lead, TCP before UDP, followed by IKEv2
        // and then Hysteria2.
        assertEquals(listOf(ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP, ProtocolType.IKev2, ProtocolType.Hysteria2),
            offered.sortedWith(ProtocolComparator(ProtocolPreference.OpenVPN, ProtocolType.Hysteria2)))
    }

    /**
     * A PICKER group, so summaries built with it get the Picker source.
     */
    private val group = ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r",
        AccessLevel.FREE, GroupType.PICKER, 1, 0, 0, 0, "", setOf(ProtocolType.IKev2), "de")

    @Test
    fun summaryNamesTheLastSelectedClusterAsTheNode() {
        val chosen = cluster("c2", 40, 10, ikev2)
        val entry = shortcut(0, cluster("c1", 20, 10, ikev2), chosen)
        val summary = ShortcutV2WithShortcutGroupWithClustersEntity(
            entry.shortcut.copy(lastSelectedClusterId = "c2"), group, entry.clusters).buildSummary()
        assertEquals(listOf("g1", "Countries", "c2", "c2.host", "ikev2", "berlin"),
            listOf(summary.groupId, summary.groupTitle, summary.nodeId, summary.nodeAddress, summary.nodeProtocol, summary.nodeSlug))
        assertEquals(ShortcutSource.Picker, summary.type)
        // A fresh summary starts in the Initial connection state.
        assertEquals(ConnectionState2.Initial, summary.state)
    }

    @Test
    fun theLastSelectedProtocolLeadsTheNodesProtocols() {
        val entry = shortcut(0, cluster("c1", 20, 10, ikev2), cluster("c2", 40, 10, ikev2, hysteria))
        // c2 offers both protocols; the saved Hysteria2 must lead even though the cluster lists
        // IKEv2 first.
        val saved = entry.shortcut.copy(lastSelectedClusterId = "c2", lastSelectedClusterProtocol = hysteria)
        val hysteriaName = ProtocolUtils.protocolName(ProtocolType.Hysteria2)
        // Both paths must agree: the group summary's nodeProtocol and the built cluster's
        // protocolSlug.
        assertEquals(hysteriaName, ShortcutV2WithShortcutGroupWithClustersEntity(saved, group, entry.clusters).buildSummary().nodeProtocol)
        assertEquals(hysteriaName, ShortcutV2WithClustersEntity(saved, entry.clusters)
            .buildShortcutWithSummary(GroupType.PICKER, ProtocolPreference.Auto, ProtocolType.Hysteria2, false).cluster.protocolSlug)
    }
}
