/*
 * Reports the device's network status. It covers the connection type, reactive change and
 * connectivity streams, the current Wi-Fi security rating, roaming, VPN state and a single-shot
 * ping probe. Platform callbacks and the connectivity broadcast write into two BehaviorSubjects,
 * and observeChanges and observeConnectivity read from them. observeChanges also refreshes
 * currentNetwork, which the network callback compares against to drop capability updates that
 * change nothing. Wi-Fi security comes from the platform security type on API 31+, from scan
 * securityTypes on API 33+, and otherwise from parsing the scan capabilities string.
 */
package app.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.onboarding.hasLocationServicesOn
import app.model.NetworkProtection as SecurityResult
import app.model.ProtectionRate as AppConfig
import androidx.core.content.ContextCompat
import app.prefs.AppState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.support.logDebug
import app.auth.Outcome as ProbeResult
import app.auth.NetworkMetadata as NetworkSnapshot
import app.auth.NetworkState as ConnectionState
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

class AndroidNetworkStatus(
    private val context: Context,
    private val cache: AppState
    ) : NetworkProfiler {

    /**
     * Uses the application context for WifiManager. Each manager is looked up once, on first use,
     * through its Lazy.
     */
    private val wifiManagerLazy: Lazy<WifiManager> = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
    private val connectivityManagerLazy: Lazy<ConnectivityManager> = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    private val telephonyManagerLazy: Lazy<TelephonyManager> = lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }

    // Reactive network state
    private val networkChangeSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    /**
     * Starts as Disconnected, so observeConnectivity's first value comes from a live isConnected()
     * query rather than from a stored flag.
     */
    private val networkStateSubject: BehaviorSubject<ConnectionState> =
        BehaviorSubject.createDefault(ConnectionState.Disconnected)
    /**
     * Last snapshot of the active network, written by observeChanges' doOnNext and read by
     * NetworkChangeCallback.onCapabilitiesChanged to skip repeat notifications.
     */
    private var currentNetwork: NetworkSnapshot = NetworkSnapshot()
    override fun getNetworkType(): ConnectionType {
        // Below API 28 the mode is "n/a". Otherwise the stored mode wins, then the default mode,
        // then "opportunistic". An empty string counts as unset, so a stored "" with a null
        // default gives "opportunistic".
        val privateDnsMode =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                "n/a"
            } else {

                val dnsMode = Settings.Global.getString(
                    context.contentResolver,
                    "private_dns_mode"
                )
                val defaultMode = Settings.Global.getString(
                    context.contentResolver,
                    "private_dns_default_mode"
                )
                dnsMode?.takeIf { it.isNotEmpty() }
                    ?: defaultMode?.takeIf { it.isNotEmpty() }
                    ?: "opportunistic"
            }


        // Connected means at least one network's NetworkInfo reports connected. A null NetworkInfo
        // counts as not connected, and no networks at all gives Unreachable.
        val isConnected = getConnectivityManager().allNetworks.map { it ->
            getConnectivityManager().getNetworkInfo(it)
        }.any { it?.isConnected ?: false }
        if (!isConnected) {
            return ConnectionType.Unreachable(privateDnsMode = privateDnsMode)
        }
        // The operator name is only used in the mobile branch, and null becomes an empty string.
        val simOperatorName = telephonyManagerLazy.value.networkOperatorName ?: ""

        var isWifi: Boolean = false
        var mobileAvailable: Boolean = false
        // The flags are OR-ed across all networks, so a single connected Wi-Fi or mobile network
        // is enough to set its flag.
        getConnectivityManager().allNetworks.map { it ->
            getConnectivityManager().getNetworkInfo(it)
        }.forEach { it ->
            if (it?.type == ConnectivityManager.TYPE_WIFI) {
                isWifi = isWifi or (it.isConnected ?: false)
            }
            if (it?.type == ConnectivityManager.TYPE_MOBILE) {
                mobileAvailable = mobileAvailable or (it.isConnected ?: false)
            }
        }
        // Wi-Fi takes precedence, so a device with both Wi-Fi and mobile connected reports WiFi.
        if (isWifi) {
            return ConnectionType.WiFi(privateDnsMode = privateDnsMode)
        } else if (mobileAvailable) {
            return ConnectionType.LocationChoiceSpecific(
                carrierName = simOperatorName,
                privateDnsMode = privateDnsMode
            )
        }
        // Reached when something is connected but it is neither a Wi-Fi nor a mobile network.
        return ConnectionType.None(privateDnsMode = privateDnsMode)
    }

    override fun observeChanges(): Flowable<Unit> {

        // API 24 and later track the default network with a callback. Older versions fall back to
        // the connectivity broadcast. Either one is removed when the stream terminates or is cancelled.
        val cleanup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Registration happens when observeChanges is called, and the Runnable built here
            // undoes it in doFinally.
            val callback = NetworkChangeCallback()
            getConnectivityManager().registerDefaultNetworkCallback(callback)
            Runnable { getConnectivityManager().unregisterNetworkCallback(callback) }
        } else {
            val receiver = ConnectivityBroadcastReceiver()
            ContextCompat.registerReceiver(
                context,
                receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            Runnable { context.unregisterReceiver(receiver) }
        }
        // The subject's default Unit means a subscriber gets one emission right away, before any
        // platform event.
        return networkChangeSubject.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { // Update state immediately on change
                // Runs before the debounce, so currentNetwork is updated on every signal,
                // including ones the debounce later drops. Nothing is written when there is no
                // active network.
                val active = getConnectivityManager().activeNetwork
                if (active != null) {
                    val capability = getConnectivityManager().getNetworkCapabilities(active)
                    // The Network's string form is parsed as an integer id. Transport state is
                    // added only when capabilities are available.
                    currentNetwork  = if (capability!=null) NetworkSnapshot(active.toString().toInt(), capability.toTransportState()) else NetworkSnapshot(active.toString().toInt())
                }
            }
            .debounce(250, TimeUnit.MILLISECONDS)
            .doFinally { cleanup.run() }
    }

    /**
     * Produces exactly one result through one of three paths: restricted when location services
     * are off, a Wi-Fi callback on API 29+, or a synchronous WifiManager read below that.
     */
    override fun observeNetworks(): Single<NetworkSecurity> {
        return Single.create<NetworkSecurity> { single ->

            if (!context.hasLocationServicesOn()) {
                // Without location services no SSID is read. The result only carries whether the
                // location permission was already requested.
                single.onSuccess(NetworkSecurity.Wifi.Restricted(cache.wasLocationPermissionAsked()))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val networkRequest = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()

                    // The callback gets this object and the emitter so it can complete the Single.
                    // The API 31 variant is chosen from Android 12 on.
                    val netcallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        NetworkCallbackApi31(this,single)
                    } else {
                        NetworkCallbackLegacy(this,single)
                    }
                    getConnectivityManager().registerNetworkCallback(
                        networkRequest,
                        netcallback
                    )
                } else {
                    val result =  getLegacyWifiInfo()
                    single.onSuccess(result)
                }
            }


        }
    }

    /**
     * Completes the emitter from Wi-Fi capabilities. With no WifiInfo transport info, it falls
     * back to the WifiManager path.
     */
    fun emitWifiInfo(networkCapabilities: NetworkCapabilities, single: SingleEmitter<NetworkSecurity>) {
        val wifiInfo = networkCapabilities.transportInfo as WifiInfo?

        if (wifiInfo == null) {
            val result = getLegacyWifiInfo()
            single.onSuccess(result)
            return
        }

        val rawSsid = wifiInfo.ssid
        // Only a leading "SSID: " prefix and surrounding whitespace are removed, and any quotes
        // are kept.
        val ssid = rawSsid.removePrefix("SSID: ").trim()
        logDebug("PROFILER getWifiInfo $ssid")
        // API 31+ reads the security type directly from WifiInfo. Older versions look up the
        // matching scan result.
        val securityState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WifiSecurityUtils.fromSecurityType(wifiInfo.currentSecurityType)
        } else {
            getSecurityFromScan(ssid)
        }

        single.onSuccess(NetworkSecurity.Wifi.Permitted(
            ssid = ssid,
            protection = securityState
        ))
    }

    /**
     * Debounces state changes by 250 ms, then reduces each state to a boolean. Connecting always
     * maps to false, CapabilitiesChange uses its flag, and Idle or Disconnected query
     * isConnected() live. distinctUntilChanged suppresses repeats.
     */
    override fun observeConnectivity(): Flowable<Boolean> {
        return networkStateSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(250, TimeUnit.MILLISECONDS)
            .map {
                when (it) {
                    ConnectionState.Connecting -> false
                    is ConnectionState.CapabilitiesChange -> it.connected
                    else -> isConnected()
                }
            }
            .distinctUntilChanged()
            .defaultIfEmpty(isConnected())

    }

    /**
     * Returns whether the active network is roaming.
     */
    override fun isLoading(): Boolean {

        val cm = getConnectivityManager()

        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        // With no active network capabilities the result is false, because the && short-circuits
        // on both API branches. On API 28+ roaming means the NOT_ROAMING capability is missing.
        val isRoaming =  capabilities != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        } else {
            cm.activeNetworkInfo?.isRoaming ?: false
        }

        return isRoaming
    }


    override fun createRequest(address: String, force: Boolean): ProbeResult {

        // Unless forced, no ping is sent while a VPN is the active transport.
        if (isVpnActive() && !force) {
            return ProbeResult.Fail("Ping attempt while VPN active")
        }

        var process: Process? = null
        return try {
            // Sends one echo with a 1-second wait and TTL 128, and waits for the process to exit.
            val started = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-W", "1", "-t", "128", address))
            started.waitFor()
            process = started

            val exitValue = started.exitValue()

            // Output is only read on exit code 0. Any non-zero exit is returned as a failure that
            // carries the code.
            val result = if (exitValue == 0) {
                val buffer = StringBuilder()
                val reader = BufferedReader(InputStreamReader(started.inputStream))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    buffer.append(line).append("\n")
                }

                parsePingOutput(address, buffer.toString(), force)
            } else {
                ProbeResult.Fail("Failed with exit code: $exitValue")
            }
            started.destroy()
            result
        } catch (e: InterruptedException) {
            process?.destroy()
            ProbeResult.Fail(e.localizedMessage ?: "InterruptedException: N/A")
        } catch (e: IOException) {
            process?.destroy()
            ProbeResult.Fail(e.localizedMessage ?: "IOException: N/A")
        }
    }


    /**
     * Applies the same VPN check again, since it can be called directly.
     */
    fun parsePingOutput(address: String, output: String, force: Boolean): ProbeResult {
        if (isVpnActive() && !force) {
            return ProbeResult.Fail("Ping attempt while VPN active")
        }
        return when {
            output.contains("0% packet loss") -> {
                // For a line such as "rtt min/avg/max/mdev = 10.1/12.3/14.5/1.2 ms\n", the text
                // after "/mdev = " up to " ms\n" is "10.1/12.3/14.5/1.2". Splitting on "/" makes
                // stats[1] equal 12.3, the average round trip.
                val mdevStart = output.indexOf("/mdev = ")
                val mdevEnd = output.indexOf(" ms\n", mdevStart)
                if (mdevStart != -1 && mdevEnd != -1) {
                    val stats = output.substring(mdevStart + 8, mdevEnd).split("/")
                    ProbeResult.Success(address, stats[1].toFloat())
                } else {
                    ProbeResult.Fail("Ping output malformed: $output")
                }
            }
            // Later branches only run when the "0% packet loss" branch above did not match, so
            // their order matters.
            output.contains("100% packet loss") -> ProbeResult.Fail("100% packet loss")
            output.contains("% packet loss") -> ProbeResult.Fail("Partial packet loss")
            output.contains("unknown host") -> ProbeResult.Fail("Unknown host")
            else -> ProbeResult.Fail("Unknown error parsing ping output")
        }
    }

    /**
     * Drives both subjects from default-network events on API 24+.
     */
    private inner class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Idle makes observeConnectivity query isConnected() rather than assume a value.
            networkStateSubject.onNext(ConnectionState.Idle)
            networkChangeSubject.onNext(Unit)
        }

        override fun onLost(network: Network) {
            // Losing the default network is reported as Connecting, which observeConnectivity
            // always maps to false.
            networkStateSubject.onNext(ConnectionState.Connecting)
            networkChangeSubject.onNext(Unit)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            // The connectivity state is pushed on every capability update, even when the change
            // signal below is skipped.
            networkStateSubject.onNext(ConnectionState.CapabilitiesChange(hasInternetCapability(capabilities)))
            val s = NetworkSnapshot(network.toString().toInt(),capabilities.toTransportState())
            // Compares with == against the snapshot observeChanges last stored. An identical
            // network id and transport state means no change signal, which keeps frequent
            // capability updates from re-triggering subscribers.
            if (currentNetwork==s)
                return
            networkChangeSubject.onNext(Unit)
        }


    }


    /**
     * Used below API 24. Every connectivity broadcast is treated alike.
     */
    private inner class ConnectivityBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Disconnected is not taken literally: observeConnectivity resolves it with a live
            // isConnected() check.
            networkStateSubject.onNext(ConnectionState.Disconnected)
            networkChangeSubject.onNext(Unit)
        }
    }
    override fun isMetered(): Boolean = getConnectivityManager().isActiveNetworkMetered

    override fun isConnected(): Boolean {
        return isNetworkConnected(this.getConnectivityManager())
    }



    /**
     * Requires both a missing NOT_VPN capability and a VPN transport on the active network. No
     * active network, or no capabilities, gives false.
     */
    override fun isVpnActive(): Boolean {

        val cm = getConnectivityManager()
       return cm.getNetworkCapabilities(cm.activeNetwork)?.let { caps ->
           !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN) &&
                   caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)} ?: false
    }

    override fun isAlwaysOnVpn(): Boolean {
        // Reads the lockdown setting. A missing setting or any other exception counts as off.
        val hasAlwaysOn = try {
            Settings.Secure.getInt(
                context.contentResolver,
                "always_on_vpn_lockdown"
            ) == 1
        } catch (e: Exception) {
            false
        }

        logDebug("AlwaysOnDetector hasAlwaysOn: $hasAlwaysOn")
        // True only when lockdown is on and no VPN is currently active.
        return hasAlwaysOn && !isVpnActive()
    }

    fun getConnectivityManager(): ConnectivityManager = connectivityManagerLazy.value

    /**
     * Always returns Permitted, rating the network from scan results.
     */
    fun getLegacyWifiInfo(): NetworkSecurity.Wifi {
        val wifiInfo = wifiManagerLazy.value.connectionInfo
        val rawSsid = wifiInfo.ssid
        val ssid = rawSsid.removePrefix("SSID: ").trim()
        logDebug("PROFILER getLegacyWifiInfo $ssid")

       return NetworkSecurity.Wifi.Permitted(ssid = ssid,
            protection = getSecurityFromScan(ssid))
    }



    /**
     * Returns a default SecurityResult when there are no scan results or no scan entry matches the
     * SSID.
     */
    fun getSecurityFromScan(ssid: String): SecurityResult {
        // 1. Scan Wi-Fi results
        val wifiManager = wifiManagerLazy.value
        val results = (wifiManager.scanResults)
        logDebug("PROFILER getSecurityFromScan $results")
        if (results.isNullOrEmpty()){
            return SecurityResult()
        }

        // API 33 and later compare against wifiSsid; older versions compare against the SSID
        // string, after removing any platform quotes around the SSID passed in.
        val currentNetwork = results.firstOrNull { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // On API 33+ the comparison is against wifiSsid's string form, with the SSID used
                // exactly as passed in.
                result.wifiSsid?.toString() == ssid
            else result.SSID == ssid.removeSurrounding("\"")
        } ?: return SecurityResult()

        logDebug("PROFILER getSecurityFromScan currentNetwork $currentNetwork")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On API 33+ only the first advertised security type is used, and an empty list gives
            // the default result.
            val securityResult = currentNetwork.securityTypes.firstOrNull()?.let {
                WifiSecurityUtils.fromSecurityType(it)
            } ?: SecurityResult()

            return securityResult
        }

        // 2. Classify from the capabilities string
        val securityResult = if ("OWE_TRANSITION" in currentNetwork.capabilities) {
            SecurityResult(AppConfig.Poor, "owe_transition")
        }else if ("OWE" in currentNetwork.capabilities)
        {
            SecurityResult(AppConfig.Basic, "owe")
        } else if (
            // Open when no known security scheme is advertised
            !(WifiSecurityUtils.isWep(currentNetwork)
                        ||WifiSecurityUtils.isPsk(currentNetwork)
                        ||WifiSecurityUtils.isEap(currentNetwork)
                        ||WifiSecurityUtils.isSae(currentNetwork)
                        ||WifiSecurityUtils.isWpa3EnterpriseTransition(currentNetwork)
                        ||WifiSecurityUtils.isWpa3Enterprise(currentNetwork)
                        ||WifiSecurityUtils.isWapiPsk(currentNetwork)
                        ||WifiSecurityUtils.isWapiCert(currentNetwork)
                        ||WifiSecurityUtils.isWpa3Enterprise192(currentNetwork)
                        ||WifiSecurityUtils.isDpp(currentNetwork)
                        ||  '?' in currentNetwork.capabilities))
        {
            // A capabilities string that contains '?' is never rated open, even when no scheme is
            // recognised.
            SecurityResult(AppConfig.Poor, "open")
        } else {
            // The first matching branch wins. A network that passes both isPsk and isSae becomes
            // psk_sae rather than psk, because that branch comes first.
            when {
                WifiSecurityUtils.isWep(currentNetwork) -> SecurityResult(
                    AppConfig.Weak,
                    "wep"
                )

                WifiSecurityUtils.isWapiPsk(currentNetwork) -> SecurityResult(
                    AppConfig.Basic,
                    "wapi_psk"
                )

                WifiSecurityUtils.isWapiCert(currentNetwork) -> SecurityResult(
                    AppConfig.Good,
                    "wapi_cert"
                )

                WifiSecurityUtils.isPsk(currentNetwork)
                        && WifiSecurityUtils.isSae(currentNetwork) -> SecurityResult(
                    AppConfig.Basic,
                    "psk_sae"
                )
                WifiSecurityUtils.isPsk(currentNetwork) -> SecurityResult(
                    AppConfig.Basic,
                    "psk"
                )
                WifiSecurityUtils.isSae(currentNetwork) -> SecurityResult(
                    AppConfig.Basic,
                    "sae"
                )
                WifiSecurityUtils.isDpp(currentNetwork) -> SecurityResult(
                    AppConfig.Basic,
                    "dpp"
                )


                    WifiSecurityUtils.isWpa3Enterprise192(currentNetwork) -> SecurityResult(
                    AppConfig.Good,
                    "wpa3_enterpise_192"
                )
                WifiSecurityUtils.isWpa3EnterpriseTransition(currentNetwork) -> SecurityResult(
                    AppConfig.Good,
                    "wpa3_enterpise_transition"
                )
                WifiSecurityUtils.isWpa3Enterprise(currentNetwork) -> SecurityResult(
                    AppConfig.Good,
                    "wpa3_enterpise"
                )
                WifiSecurityUtils.isEap(currentNetwork) -> SecurityResult(
                    AppConfig.Good,
                    "eap"
                )
                    WifiSecurityUtils.isEap(currentNetwork)
                            && currentNetwork.isPasspointNetwork -> SecurityResult(
                    AppConfig.Good,
                    "passpoint_r1_r2"
                )
                    (
                            WifiSecurityUtils.isEap(currentNetwork)
                                    || WifiSecurityUtils.isWpa3Enterprise(currentNetwork)
                                    || WifiSecurityUtils.isWpa3Enterprise192(currentNetwork))
                            && WifiSecurityUtils.isPasspointR3(
                        currentNetwork
                    ) && currentNetwork.isPasspointNetwork -> SecurityResult(
                    AppConfig.Good,
                    "passpoint_r3"
                )

                else -> {
                    // Anything that matched none of the schemes above falls back to the default
                    // result.
                    SecurityResult()
                }
            }


        }
        return securityResult

    }
}
