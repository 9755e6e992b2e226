/*
 * Pairs an IPv4 address with a prefix length, either given directly or derived from a dotted
 * netmask, and prints them as ip/prefix.
 */
package app.api.model

import java.util.Locale

class CidrAddress {
    var ip: String
    var prefixLength: Int

    constructor(ip: String, mask: String) {
        this.ip = ip

        // Strip the trailing zero bits of the mask; a contiguous mask leaves only ones behind.
        var number = toLong(mask) + 0x100000000L
        var powerNo = 0

        while ((number and 1L) == 0L) {
            powerNo++
            number = number shr 1
        }

        prefixLength = if (number == ((0x200000000L - 1) shr powerNo)) {
            32 - powerNo
        } else {
            32
        }
    }

    constructor(ip: String, prefixLength: Int) {
        this.ip = ip
        this.prefixLength = prefixLength
    }

    override fun toString(): String {
        return String.format(Locale.ENGLISH, "%s/%d", ip, prefixLength)
    }

    companion object IpAddressParser {
        fun toLong(ipAddress: String): Long {
            val parts = ipAddress
                .split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // The first octet is shifted as a Long so that values from 128 up stay positive.
            return ((parts[0].toLong()) shl 24) +
                    0 +
                    (parts[1].toInt() shl 16) +
                    (parts[2].toInt() shl 8) +
                    parts[3].toInt()
        }
    }
}
