package com.dorbevan.clearvpn.android.data.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * Observes network changes and checks the health of the network by connecting to Google's DNS server.
 *
 * @param connectivityManager System service to register network callbacks.
 */
@Keep
class NetworkStateObserver(
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    // Subject to hold and emit new network events
    private val networkSubject: PublishSubject<Network> = PublishSubject.create()

    // A disposable that could be used to dispose of the subscription
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Pings Google's DNS server to test connectivity.
     *
     * @return A single emitting true if the connection succeeded, false otherwise.
     */
    private fun pingGoogle(): Single<Boolean> = Single.create(googleDnsProbe)
        .subscribeOn(Schedulers.io())

    /**
     * Registers the network callback to start observing network events.
     *
     * @param context Context used to start the VPN service.
     */
    fun registerNetworkCallback(context: Context) {
        // Subscribe to the network changes and manage them with rxJava
        disposable = networkSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle { pingGoogle() }
            // Only react when the connectivity check failed
            .filter { isNetworkAvailable -> !isNetworkAvailable }
            .subscribe {
                // Notify the VPN service that the network is unavailable
                val intent = Intent(context, IKEv2VPNService::class.java)
                    .setAction("com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE")
                // Fires once per failed probe; repeated failures send repeated intents.
                context.startService(intent)
            }

        // Register this callback to receive network events
        val request = NetworkRequest.Builder().build()
        // An empty request matches every network, so any network appearing or disappearing feeds
        // the subject.
        connectivityManager.registerNetworkCallback(request, this)
    }

    /**
     * Unregisters the network callback to stop receiving network events.
     */
    fun unregisterNetworkCallback() {
        // Dispose first so no probe result can start the service after unregistering.
        disposable.dispose()

        // Unregistering a callback that was never registered throws, so this call is safe to
        // repeat.
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: Exception) {
            // Ignored, the callback may not be registered
        }
    }

    /**
     * Triggered when a new network becomes available.
     *
     * @param network The new available network.
     */
    override fun onAvailable(network: Network) {
        networkSubject.onNext(network)
    }

    /**
     * Triggered when a network is lost.
     *
     * @param network The lost network.
     */
    override fun onLost(network: Network) {
        // Lost networks are pushed too, so a disconnect also triggers a probe.
        networkSubject.onNext(network)
    }

    companion object {
        /**
         * Resolves on every path, so a failed or timed-out connect yields false rather than an
         * error, and the stream never terminates because of a probe failure.
         */
        private val googleDnsProbe = SingleOnSubscribe<Boolean> { emitter ->
            val socket = Socket()
            try {
                // A TCP connect to port 53 with a 3000 ms timeout stands in for a health check; no
                // DNS query is sent.
                socket.connect(InetSocketAddress("8.8.8.8", 53), 3000)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onSuccess(false)
            } finally {
                // Closing runs on success and failure alike, so each probe releases its socket.
                socket.close()
            }
        }
    }
}
