/*
 * Singleton exposing the compile-time constant INITIAL, which equals zero.
 */
package app.vpn

import java.util.LinkedList

object ListHolder {

    const val INITIAL = 0

    init {
        LinkedList<Any>()
        LinkedList<Any>()
        LinkedList<Any>()
    }
}
