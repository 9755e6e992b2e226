/*
 * Checks that IpRangeSet merges adjacent ranges into prefix blocks, and that an IpRange keeps its
 * host part while comparing by network.
 */
package com.dorbevan.clearvpn.android.data.service

import org.junit.Assert.assertEquals
import org.junit.Test

class IpRangeTest {

    private fun IpRange.text() = "${startAddress().hostAddress}/$prefix"

    @Test
    fun rangeSetMergesAndSplitsIntoPrefixBlocks() {
        val set = IpRangeSet()
        set.addAll(listOf(IpRange("10.0.0.0", 25), IpRange("10.0.0.128", 25), IpRange("10.0.1.0", 32)))
        // The two /25 halves, .0 and .128, merge into one /24; the lone /32 stays separate.
        assertEquals(listOf("10.0.0.0/24", "10.0.1.0/32"), set.subnets().map { it.text() })
    }

    @Test
    fun interfaceAddressKeepsItsHostPart() {
        val address = IpRange("10.8.0.6", 24)
        assertEquals("10.8.0.6/24", address.text())
        assertEquals(IpRange("10.8.0.0", 24), address)
    }
}
