/*
 * Contract for connectivity state: synchronous connection, metering and VPN checks, Flowable
 * streams of connectivity and change events, the current ConnectionType, and a Single resolving
 * NetworkSecurity.
 */
package app.auth

import io.reactivex.Flowable
import io.reactivex.Single
import app.auth.Outcome as PingResult

interface NetworkProfiler {
    fun isConnected(): Boolean
    fun observeConnectivity(): Flowable<Boolean>
    fun observeChanges(): Flowable<Unit>
    fun getNetworkType(): ConnectionType
    fun isMetered(): Boolean
    fun isVpnActive(): Boolean
    fun isAlwaysOnVpn(): Boolean
    fun isLoading(): Boolean
    fun createRequest(content: String, isError: Boolean): PingResult
    fun observeNetworks(): Single<NetworkSecurity>
}
