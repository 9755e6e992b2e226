/*
 * Checks two mappings: service connection states to ConnectionState2 screen states through
 * toStatus, and AuthResult values to disconnected states through toDisconnectedState.
 */
package app.api.model

import app.model.ConnectionState2
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionStateKtTest {

    @Test
    fun serviceStatesMapToScreenStates() {
        assertEquals(ConnectionState2.Failed, ConnectionState.Disconnected.DisconnectedFailed("AUTH").toStatus())
        assertEquals(ConnectionState2.Disconnected, ConnectionState.Disconnected.Manual().toStatus())
        // NoNetwork counts as connected, yet shows as Disconnected.
        assertEquals(ConnectionState2.Disconnected, ConnectionState.NoNetwork().toStatus())
        assertEquals(true, ConnectionState.NoNetwork().isConnectedState())
    }

    @Test
    fun emptySystemReasonKeepsTheDefaultDetail() {
        // Only a non-empty System reason replaces the detail; an empty one leaves the
        // REASON_SYSTEM value.
        assertEquals("REASON_SYSTEM", AuthResult.System("").toDisconnectedState().detail)
        assertEquals("REVOKED", AuthResult.System("REVOKED").toDisconnectedState().detail)
        // AuthResult.Empty gives a plain Manual disconnect, compared by equality with a new
        // instance.
        assertEquals(ConnectionState.Disconnected.Manual(), AuthResult.Empty.toDisconnectedState())
    }
}
