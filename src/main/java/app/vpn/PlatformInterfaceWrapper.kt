/*
 * Adapts Kotlin iterators to the iterator interfaces that libbox's PlatformInterface methods
 * return, so implementations can hand sing-box plain collections.
 */
package app.vpn

import io.nekohasekai.libbox.NetworkInterface
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.StringIterator

/** What sing-box asks of the service that hosts it, with the list types it takes. */
interface PlatformInterfaceWrapper : PlatformInterface {

    /** A Kotlin iterator of strings as libbox's StringIterator. */
    class StringArray(private val iterator: Iterator<String>) : StringIterator {
        /**
         * Both wrappers delegate directly, so calling next past the end throws whatever the
         * underlying Kotlin iterator throws.
         */
        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): String = iterator.next()
    }

    /** A Kotlin iterator of interfaces as libbox's NetworkInterfaceIterator. */
    class InterfaceArray(private val iterator: Iterator<NetworkInterface>) : NetworkInterfaceIterator {
        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): NetworkInterface = iterator.next()
    }
}
