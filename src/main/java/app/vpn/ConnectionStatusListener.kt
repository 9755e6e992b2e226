/*
 * A callback interface that receives each forwarded status value of type T.
 */
package app.vpn

/** Receives the states ConnectionStatusDispatcher forwards. */
interface ConnectionStatusListener<T> {
    fun onStatusChanged(status: T)
}
