/*
 * A Runnable that, when run, unregisters the given change callback from the ConnectivityManager of
 * networkStatus.
 */
package app.auth

class NetworkCallbackUnregister(
    val networkStatus: AndroidNetworkStatus,
    val callback: AndroidNetworkStatus.NetworkChangeCallback,
) : Runnable {
    override fun run() {
        networkStatus.connectivityManager.unregisterNetworkCallback(
            callback,
        )
    }
}
