/*
 * Reports the device's default network to a libbox InterfaceUpdateListener as an interface name
 * and index. start registers a callback with DefaultNetworkListener that stores each new network
 * in the shared network field and pushes an update; nothing is sent until listener is set. With
 * the coroutines feature flag on, the listener is called on the IO dispatcher in GlobalScope,
 * otherwise on the calling thread.
 */
package app.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.flags.FeatureFlags
import io.nekohasekai.libbox.InterfaceUpdateListener
import java.net.NetworkInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultNetworkMonitor(
    private val context: Context,
    val defaultNetworkListener: DefaultNetworkListener
) {
    var network: Network? = null
    var listener: InterfaceUpdateListener? = null

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun notifyInterfaceUpdate(network: Network?) {
        val listener = listener ?: return
        if (network != null) {
            val linkProperties = connectivityManager.getLinkProperties(network)
                ?: return
            val iface = linkProperties.interfaceName
            // Look the interface up to 10 times, 100 ms apart, until it is found.
            for (times in 0 until 10) {
                var interfaceIndex: Int
                try {
                    // An unknown name makes getByName return null, so the resulting exception
                    // counts as a failed try like any other.
                    interfaceIndex = NetworkInterface.getByName(iface).index
                } catch (e: Exception) {
                    Thread.sleep(100)
                    continue
                }

                if(FeatureFlags.coroutinesEnabled) GlobalScope.launch(Dispatchers.IO) {
                    listener.updateDefaultInterface(iface, interfaceIndex, false, false)
                }
                else listener.updateDefaultInterface(iface, interfaceIndex, false, false)
                // Stops after the first successful lookup; if all ten tries fail, nothing is sent.
                break
            }
        } else {
            // A lost network is sent as an empty name with index -1.
            if(FeatureFlags.coroutinesEnabled) GlobalScope.launch(Dispatchers.IO) {
                listener.updateDefaultInterface("", -1, false, false)
            }
            else listener.updateDefaultInterface("", -1, false, false)
        }
    }

    suspend fun start() {
        defaultNetworkListener.start(this) {
            network = it
            notifyInterfaceUpdate(it)
        }

        network = connectivityManager.activeNetwork
    }
}
