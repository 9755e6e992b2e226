/*
 * Feeds ConnectionStatusFlow a proxied MainViewModel that replays (group id, shortcut id, state)
 * triples. Every node lookup resolves to one stored shortcut. The test collects every VpnState the
 * flow emits. It expects Active only where both ids match the stored shortcut and the state is
 * live, and that Active carries the shortcut's slug.
 */
package app.connection

import app.api.model.AccessLevel
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.model.ConnectionState2
import app.model.VpnState
import app.vpn.MainViewModel
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The VPN status as the screens see it: the status triple is matched to the shortcut it names. */
class ConnectionStatusFlowTest {
    /**
     * One protocol entry shared by the shortcut and its only cluster, so both describe the same
     * protocol.
     */
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    /**
     * The stored shortcut has id s1 in group g1 and slug germany. The triples are compared against
     * these ids, and an Active state is expected to carry this slug.
     */
    private val entity = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )

    /**
     * observeStatusMessages emits the triples in the order given, and observeNode answers with the
     * same entity every time.
     */
    private fun states(vararg status: Triple<String, String, ConnectionState>): List<VpnState> {
        // Every other MainViewModel method gets null from this proxy. A null returned where the
        // method's return type is primitive makes the proxy throw NullPointerException, so the
        // flow may call only these two.
        val service = Proxy.newProxyInstance(MainViewModel::class.java.classLoader, arrayOf(MainViewModel::class.java)) { _, method, _ ->
            when (method.name) {
                "observeStatusMessages" -> Flowable.fromArray(*status)
                "observeNode" -> Flowable.just(entity)
                else -> null
            }
        } as MainViewModel
        // toList gathers one VpnState per triple, so the indices of result line up with the order
        // of the triples.
        return ConnectionStatusFlow(service).createSingle().toList().blockingGet()
    }

    @Test
    fun onlyAnActiveStatusOfTheStoredShortcutIsActive() {
        // The triples, in order, are: a matching Connected, a matching manual disconnect, an empty
        // group id, and a foreign group id.
        val result = states(
            Triple("g1", "s1", ConnectionState.Connected()),
            Triple("g1", "s1", ConnectionState.Disconnected.Manual()),
            Triple("", "s1", ConnectionState.Connecting()),
            Triple("other", "s1", ConnectionState.Connecting()),
        )
        // Only the first triple both matches and is live, so it maps to Active with Connected and
        // the slug germany.
        assertEquals(ConnectionState2.Connected, (result[0] as VpnState.Active).state)
        assertEquals("germany", (result[0] as VpnState.Active).shortcutSlug)
        // The disconnect, the empty group id and the group id other than g1 each give Inactive,
        // even though every triple names s1.
        assertEquals(listOf(VpnState.Inactive, VpnState.Inactive, VpnState.Inactive), result.drop(1))
    }
}
