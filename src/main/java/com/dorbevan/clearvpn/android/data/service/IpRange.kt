package com.dorbevan.clearvpn.android.data.service

import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.TreeSet

/**
 * A contiguous range of IPv4 or IPv6 addresses, from [start] to [end] (both included, as address
 * bytes); BuilderAdapter cuts excluded hosts out of the routes charon asks for with these.
 */
class IpRange private constructor(
    start: ByteArray,
    end: ByteArray,
    private val base: ByteArray,
    /** The prefix length: the one given, or that of the block from [start] to [end]. */
    val prefix: Int,
) : Comparable<IpRange> {

    /**
     * Copied so that a caller who changes its array afterwards cannot alter the range.
     */
    val start: ByteArray = start.copyOf()
    val end: ByteArray = end.copyOf()

    /** The range from [start] to [end]. */
    constructor(start: ByteArray, end: ByteArray) : this(
        start, end, start.copyOf(), start.size * 8 - (toNumber(end) - toNumber(start)).bitLength(),
    )

    /** The network of [address]/[prefixLength]; the address itself is kept for startAddress(). */
    @Throws(UnknownHostException::class)
    constructor(address: String, prefixLength: Int) : this(InetAddress.getByName(address).address, prefixLength)

    private constructor(address: ByteArray, prefixLength: Int) : this(
        network(address, prefixLength, false), network(address, prefixLength, true), address, prefixLength,
    )

    /** The address the range was given with (an interface address), else its first address. */
    fun startAddress(): InetAddress = InetAddress.getByAddress(base)

    /** Compares two addresses of the same family: negative, zero or positive. */
    fun compareAddresses(a: ByteArray, b: ByteArray): Int {
        // Addresses of different lengths are ordered by length, so every IPv4 address sorts before
        // every IPv6 one.
        if (a.size != b.size) return a.size - b.size
        // toNumber uses signum 1, so the bytes are read as unsigned and bytes of 0x80 and above
        // are not negative.
        return toNumber(a).compareTo(toNumber(b))
    }

    fun overlaps(other: IpRange): Boolean =
        start.size == other.start.size && compareAddresses(start, other.end) <= 0 && compareAddresses(other.start, end) <= 0

    fun contains(other: IpRange): Boolean =
        start.size == other.start.size && compareAddresses(start, other.start) <= 0 && compareAddresses(other.end, end) <= 0

    /** Adds one to the address, in place. */
    fun increment(address: ByteArray) {
        for (i in address.indices.reversed()) {
            address[i] = (address[i] + 1).toByte()
            if (address[i] != 0.toByte()) return
        }
    }

    /** Subtracts one from the address, in place. */
    fun decrement(address: ByteArray) {
        for (i in address.indices.reversed()) {
            address[i] = (address[i] - 1).toByte()
            if (address[i] != 0xff.toByte()) return
        }
    }

    override fun compareTo(other: IpRange): Int {
        // Orders by start and then by end, which is the order the TreeSet in IpRangeSet keeps.
        val byStart = compareAddresses(start, other.start)
        return if (byStart != 0) byStart else compareAddresses(end, other.end)
    }

    override fun equals(other: Any?): Boolean =
        other is IpRange && start.contentEquals(other.start) && end.contentEquals(other.end)

    /**
     * Hashes the array contents to match equals; prefix and base are left out of both.
     */
    override fun hashCode(): Int = 31 * start.contentHashCode() + end.contentHashCode()

    override fun toString(): String =
        "${InetAddress.getByAddress(start).hostAddress}-${InetAddress.getByAddress(end).hostAddress}"

    companion object {
        internal fun toNumber(address: ByteArray) = BigInteger(1, address)

        internal fun toBytes(number: BigInteger, size: Int): ByteArray {
            val raw = number.toByteArray()
            val bytes = ByteArray(size)
            val copy = minOf(raw.size, size)
            System.arraycopy(raw, raw.size - copy, bytes, size - copy, copy)
            return bytes
        }

        /** The first ([last] false) or last address of the network of [address]/[prefixLength]. */
        private fun network(address: ByteArray, prefixLength: Int, last: Boolean): ByteArray {
            val bits = address.size * 8
            // A prefix outside the valid range is clamped, so -1 acts as 0 and 40 acts as 32 on
            // IPv4.
            val hostBits = bits - prefixLength.coerceIn(0, bits)
            val hostMask = BigInteger.ONE.shiftLeft(hostBits) - BigInteger.ONE
            val number = toNumber(address)
            // or sets all host bits to give the last address, and andNot clears them to give the
            // first; /24 works on the low 8 bits.
            val result = if (last) number.or(hostMask) else number.andNot(hostMask)
            return toBytes(result, address.size)
        }
    }
}

/** A set of address ranges; ranges that overlap or touch are merged as they are added. */
class IpRangeSet {

    val ranges: TreeSet<IpRange> = TreeSet()

    fun add(range: IpRange) {
        var merged = range
        val iterator = ranges.iterator()
        // Scans the whole set, because a merged range may grow into several neighbours; removing
        // through the iterator keeps the scan valid.
        while (iterator.hasNext()) {
            val other = iterator.next()
            if (touches(merged, other)) {
                iterator.remove()
                val start = if (merged.compareAddresses(merged.start, other.start) <= 0) merged.start else other.start
                val end = if (merged.compareAddresses(merged.end, other.end) >= 0) merged.end else other.end
                merged = IpRange(start, end)
            }
        }
        // A range equal to one already held leaves a single copy, because the existing one was
        // merged and removed first.
        ranges.add(merged)
    }

    fun addAll(ranges: Collection<IpRange>) {
        ranges.forEach(::add)
    }

    /** The ranges as prefix blocks, the form routes take. */
    fun subnets(): List<IpRange> {
        val blocks = mutableListOf<IpRange>()
        for (range in ranges) {
            val size = range.start.size
            var from = IpRange.toNumber(range.start)
            val to = IpRange.toNumber(range.end)
            while (from <= to) {
                // The largest block that starts at [from] and stays within the range.
                var hostBits = if (from == BigInteger.ZERO) size * 8 else from.lowestSetBit
                while (hostBits > 0 && from + BigInteger.ONE.shiftLeft(hostBits) - BigInteger.ONE > to) hostBits--
                val last = from + BigInteger.ONE.shiftLeft(hostBits) - BigInteger.ONE
                blocks.add(IpRange(IpRange.toBytes(from, size), IpRange.toBytes(last, size)))
                from = last + BigInteger.ONE
            }
        }
        return blocks
    }

    private fun touches(a: IpRange, b: IpRange): Boolean {
        if (a.start.size != b.start.size) return false
        // Adding one to each end makes adjacent ranges count as touching, so a range ending at .9
        // touches one starting at .10.
        val afterA = IpRange.toNumber(a.end) + BigInteger.ONE
        val afterB = IpRange.toNumber(b.end) + BigInteger.ONE
        return IpRange.toNumber(b.start) <= afterA && IpRange.toNumber(a.start) <= afterB
    }
}
