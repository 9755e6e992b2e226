/*
 * Passes a NetworkManager to a callback synchronously; notifyCallback does nothing else.
 */
package com.dorbevan.clearvpn.android.data.service

/**
 * Hands itself to a registered callback; app.prefs.DeferredTask runs this for every key but 0.
 */
class NetworkManager {

    fun interface Callback {
        fun onNetworkManager(manager: NetworkManager)
    }

    companion object {
        @JvmStatic
        fun notifyCallback(manager: NetworkManager, callback: Callback) {
            callback.onNetworkManager(manager)
        }
    }
}
