/*
 * Checks the summary and state helpers of VpnState and the label and idle helpers of
 * ConnectionState2.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VpnStateKtTest {

    /**
     * An Active state whose node slug is de-berlin. Only the shortcut source varies.
     */
    private fun active(type: ShortcutSource) = VpnState.Active(
        "g1", "group", "Group", type, 0L, "s1", "Shortcut", "shortcut", true,
        "n1", "10.0.0.1", "ikev2", "de-berlin", "DE", "Berlin",
        ConnectionState2.Connecting, ConnectionState2.Connected
    )

    @Test
    fun summaryKeepsTheNodeSlugOnlyForPickerShortcuts() {
        // A Picker source keeps de-berlin in the summary, while Streaming gets a blank slug.
        assertEquals("de-berlin", active(ShortcutSource.Picker).toSummary()?.nodeSlug)
        assertEquals("", active(ShortcutSource.Streaming).toSummary()?.nodeSlug)
        // Inactive has no summary, and its state reads Initial.
        assertNull(VpnState.Inactive.toSummary())
        assertEquals(ConnectionState2.Initial, VpnState.Inactive.stateOf())
    }

    @Test
    fun onlyConnectingAndConnectedAreLiveStates() {
        // Failed and Initial both label as off. Of the four states checked, only Connecting and
        // Connected are not idle.
        assertEquals(listOf("off", "connecting", "on", "off"),
            listOf(ConnectionState2.Failed, ConnectionState2.Connecting, ConnectionState2.Connected, ConnectionState2.Initial).map { it.label() })
        assertEquals(listOf(true, false, false, true),
            listOf(ConnectionState2.Failed, ConnectionState2.Connecting, ConnectionState2.Connected, ConnectionState2.Disconnected).map { it.isIdle() })
    }
}
