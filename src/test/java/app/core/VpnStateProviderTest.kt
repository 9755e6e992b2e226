/*
 * Pushes Failed into the proxy holder of VpnStateProvider. It checks that stateFor reads that
 * value for PROXY, while CONNECTION still starts with Loading.
 */
package app.core

import app.model.StatsState
import org.junit.Assert.assertEquals
import org.junit.Test

class VpnStateProviderTest {

    @Test
    fun eachSourceReadsItsOwnHolder() {
        val provider = VpnStateProvider()
        provider.proxyState.onNext(StatsState.Failed)

        assertEquals(StatsState.Failed, provider.stateFor(StateSource.PROXY).blockingFirst())
        // A holder nothing was pushed to gives Loading first.
        assertEquals(StatsState.Loading, provider.stateFor(StateSource.CONNECTION).blockingFirst())
    }
}
