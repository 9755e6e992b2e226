/*
 * Reads Android connectivity state: whether the active network can carry internet traffic, and a
 * flat snapshot of a network's transports and capabilities.
 */
package app.auth

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * True only when the network has internet, is validated and uses cellular, Wi-Fi, VPN or Ethernet,
 * and a null argument gives false. For example, Wi-Fi with internet that is not yet validated
 * gives false.
 */
fun hasInternetCapability(networkCapabilities: NetworkCapabilities?) = networkCapabilities?.let {
    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            && (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            || it.hasTransport(
        NetworkCapabilities.TRANSPORT_ETHERNET
    ))
} ?: false

fun isNetworkConnected(connectivityManager: ConnectivityManager) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.let { hasInternetCapability(it) }
            ?: false
    } else {
        // Before Android Q only the legacy connected flag is checked, so validation and transport
        // type are not considered.
        @Suppress("DEPRECATION")
        connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

/**
 * Flags are passed by position, so their order must match the NetworkCapabilities2 constructor,
 * and not-roaming reads as false below Android P.
 */
fun NetworkCapabilities.toTransportState() = NetworkCapabilities2(
    hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET),
    hasTransport(NetworkCapabilities.TRANSPORT_VPN),
    hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
    hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN),
    hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
    else
        false,
)
