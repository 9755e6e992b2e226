package app.api.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** OpenVPN announces routes as address + netmask; the tun wants a prefix length. */
class CidrAddressTest {

    @Test
    fun contiguousMaskGivesItsPrefixLength() {
        assertEquals("10.8.0.0/24", CidrAddress("10.8.0.0", "255.255.255.0").toString())
        // No one bits in the mask, so prefix 0.
        assertEquals(0, CidrAddress("0.0.0.0", "0.0.0.0").prefixLength)
    }

    @Test
    fun nonContiguousMaskFallsBackToASingleHost() {
        assertEquals(32, CidrAddress("10.8.0.0", "255.0.255.0").prefixLength)
    }
}
