/*
 * Tracks the system default network and fans it out to observers through a single-consumer message
 * loop, so no locks guard the shared state. Callers suspend on start, stop and await, but these
 * only enqueue messages. The ConnectivityManager callback enqueues Put, Update and Lost with
 * trySend, which never fails for lack of room on the unlimited channel. The loop registers the
 * system callback when the first observer arrives and unregisters it when the last one leaves. At
 * that point it also clears the cached network, so a later Start waits for a fresh onAvailable.
 */
package app.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Follows the system's default network for the sing-box service. Its state is kept by one
 * coroutine that takes the messages sent to [channel], one at a time: observers are added with
 * Start and removed with Stop (the system callback is registered while there is one), Get waits
 * for a network, and the system callback posts Put, Update and Lost.
 */
class DefaultNetworkListener(private val context: Context) {

    /**
     * The loop handles these messages in the order they were sent. Get carries its own deferred,
     * which the loop completes once a network is known.
     */
    sealed class NetworkMessage {
        class Start(val key: Any, val listener: (Network?) -> Unit) : NetworkMessage()
        class Get : NetworkMessage() {
            val response = CompletableDeferred<Network>()
        }

        class Stop(val key: Any) : NetworkMessage()
        class Put(val network: Network) : NetworkMessage()
        class Update(val network: Network) : NetworkMessage()
        class Lost(val network: Network) : NetworkMessage()
    }

    /**
     * UNLIMITED capacity means send never suspends and trySend from the system callback is not
     * dropped for space. The loop in init is the only reader.
     */
    private val messages = Channel<NetworkMessage>(Channel.UNLIMITED)

    val channel: SendChannel<NetworkMessage> get() = messages

    /**
     * Fetched only on the first register or unregister, which both run from the loop.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            messages.trySend(NetworkMessage.Put(network))
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            messages.trySend(NetworkMessage.Update(network))
        }

        override fun onLost(network: Network) {
            messages.trySend(NetworkMessage.Lost(network))
        }
    }

    init {
        // Unconfined runs the loop on whichever thread resumes it: first the constructing thread
        // until the channel is empty, later the thread that sends. The state below is touched only
        // here, one message at a time.
        GlobalScope.launch(Dispatchers.Unconfined) {
            val listeners = mutableMapOf<Any, (Network?) -> Unit>()
            // The last network announced by Put and not yet lost. It is null before the first
            // onAvailable and after the last Stop.
            var network: Network? = null
            // Get requests that arrived while network was null. The next Put completes all of them
            // together.
            val pending = mutableListOf<CompletableDeferred<Network>>()
            for (message in messages) when (message) {
                is NetworkMessage.Start -> {
                    // Checked before the listener is stored, so only the first observer registers
                    // the callback. A second Start with an existing key just replaces its
                    // listener.
                    if (listeners.isEmpty()) register()
                    listeners[message.key] = message.listener
                    // A late observer gets the known network at once instead of waiting for the
                    // next callback.
                    network?.let(message.listener)
                }
                is NetworkMessage.Get -> {
                    val current = network
                    if (current == null) pending.add(message.response) else message.response.complete(current)
                }
                is NetworkMessage.Stop -> if (listeners.isNotEmpty() && listeners.remove(message.key) != null && listeners.isEmpty()) {
                    network = null
                    unregister()
                }
                is NetworkMessage.Put -> {
                    network = message.network
                    // Every waiting await resumes with this network. The list is then emptied so
                    // no deferred is completed twice.
                    pending.forEach { it.complete(message.network) }
                    pending.clear()
                    listeners.values.forEach { it(message.network) }
                }
                is NetworkMessage.Update -> if (network == message.network) listeners.values.forEach { it(message.network) }
                is NetworkMessage.Lost -> if (network == message.network) {
                    network = null
                    listeners.values.forEach { it(null) }
                }
            }
        }
    }

    /** Adds an observer of the default network, keyed by [key]. */
    suspend fun start(key: Any, listener: (Network?) -> Unit) = messages.send(NetworkMessage.Start(key, listener))

    /** The default network, waiting for one when there is none. */
    suspend fun await(): Network {
        // Each call sends its own Get, so its deferred is completed independently. If no network
        // is known, the call suspends until the next Put.
        val request = NetworkMessage.Get()
        messages.send(request)
        return request.response.await()
    }

    /**
     * Removes the observer added with the same key. The callback is unregistered when none remain.
     */
    suspend fun stop(key: Any) = messages.send(NetworkMessage.Stop(key))

    private fun register() {
        // From API 28 the callback follows the system default network. Before that it requests any
        // internet-capable, unrestricted network, which need not be the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .build()
            connectivityManager.requestNetwork(request, callback)
        }
    }

    private fun unregister() {
        try {
            // The IllegalArgumentException thrown for a callback that is not registered is
            // swallowed.
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (_: IllegalArgumentException) {
        }
    }
}
