package app.auth

import io.reactivex.Flowable as d_2
import io.reactivex.Single as p_2
import app.auth.Outcome as PingResult

/**
 * One-shot connectivity getters, plus streams for connectivity, change and network security
 * updates.
 */
interface NetworkProfiler {
    fun isConnected(): Boolean
    fun observeConnectivity(): d_2<Boolean>
    fun observeChanges(): d_2<Unit>
    fun getNetworkType(): ConnectionType
    fun isMetered(): Boolean
    fun isVpnActive(): Boolean
    fun isAlwaysOnVpn(): Boolean
    fun isLoading(): Boolean
    fun createRequest(content: String, isError: Boolean): PingResult
    fun observeNetworks(): p_2<NetworkSecurity>
}
