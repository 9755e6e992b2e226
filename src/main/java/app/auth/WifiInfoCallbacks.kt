/*
 * Two ConnectivityManager callbacks that each take one Wi-Fi capabilities update, unregister
 * themselves, then pass the capabilities and the Single's emitter to
 * AndroidNetworkStatus.emitWifiInfo. They differ only in the base constructor, where the S variant
 * passes FLAG_INCLUDE_LOCATION_INFO. Because of the RequiresApi annotations, whoever constructs
 * them has to check the SDK level first.
 */
package app.auth

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.SingleEmitter

/**
 * Wi-Fi request callbacks of [AndroidNetworkStatus.observeNetworks]: the first capabilities of a
 * Wi-Fi network complete the Single, and the callback then unregisters itself.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class NetworkCallbackLegacy(
    private val status: AndroidNetworkStatus,
    private val single: SingleEmitter<NetworkSecurity>,
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Unregistering before emitting stops later capability changes from arriving at this
        // callback.
        status.getConnectivityManager().unregisterNetworkCallback(this)
        status.emitWifiInfo(networkCapabilities, single)
    }
}

/** From API 31 the callback must ask for location info, or the WifiInfo carries no SSID. */
@RequiresApi(Build.VERSION_CODES.S)
class NetworkCallbackApi31(
    private val status: AndroidNetworkStatus,
    private val single: SingleEmitter<NetworkSecurity>,
) : ConnectivityManager.NetworkCallback(FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        status.getConnectivityManager().unregisterNetworkCallback(this)
        status.emitWifiInfo(networkCapabilities, single)
    }
}
