/*
 * Turns one NetworkInfoState into the list of network-info rows: connection rows, then the IP
 * address row, then the VPN status row and sometimes the VPN server row. Each helper builds a
 * generated Epoxy model, sets its attributes from the state and adds it in call order. Each helper
 * uses a fixed id, so Epoxy can match rows across rebuilds. The host sets the permission callbacks
 * and the rationale check before data is set, because they are read during buildModels.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import com.airbnb.epoxy.TypedEpoxyController
import app.model.ConnectionState
import app.model.ConnectionState2
import app.model.NetworkType
import app.model.WiFiSecurityType as ProtectionRateOrSecurity
import app.model.security
import app.model.StatsState
import app.model.VpnState

class NetworkInfoController : TypedEpoxyController<SpeedTestViewModel.NetworkInfoState>() {

    /**
     * Read only while building the SSID row for a network in WifiPermissionNeeded. The default
     * returns false, meaning no rationale is due.
     */
    var shouldShowPermissionRationale: () -> Boolean = { false }
    /**
     * Given to the SSID row when the permission can still be requested directly.
     */
    var onPermissionClickListener: (() -> Unit)? = null
    /**
     * Given to the SSID row instead when the user was already asked and no rationale is due.
     */
    var onSettingsClickListener: (() -> Unit)? = null

    /**
     * Row order on screen follows these calls.
     */
    override fun buildModels(data: SpeedTestViewModel.NetworkInfoState) {
        bindConnectionInfo(data)
        bindStatsInfo(data)
        bindShortcutInfo(data)
    }

    private fun bindConnectionInfo(state: SpeedTestViewModel.NetworkInfoState) {
        val networkInfo = state.networkInfo
        val networkType = networkInfo.type
        val security = networkInfo.protection.security

        // Wi-Fi gets the SSID and type rows, and a security row only when connected. Unknown gets
        // the type and security rows. Every other type gets only the type row.
        when (networkType) {
            is NetworkType.WifiNetwork -> {
                bindSsid(networkType)
                bindConnectionType(networkType)
                if (networkType is NetworkType.WifiNetwork.WifiConnected) {
                    bindSecurity(security)
                }
            }
            NetworkType.UnknownNetwork -> {
                bindConnectionType(networkType)
                bindSecurity(security)
            }
            else -> bindConnectionType(networkType)
        }
    }

    private fun bindConnectionType(networkType: NetworkType) {
        val networkTypeModel = NetworkInfoConnectionTypeItemModel_()
        networkTypeModel.apply {
            // Each helper runs at most once per build, so these fixed ids never collide within one
            // build.
            id("network_type_id")
        }
        networkTypeModel.networkType(networkType)
        add(networkTypeModel)
    }

    private fun bindSecurity(protection: ProtectionRateOrSecurity) {
        val securityModel = NetworkInfoWiFiSecurityItemModel_()
        securityModel.apply {
            id("network_security_id")
        }
        securityModel.protection(protection)
        add(securityModel)
    }

    private fun bindShortcutInfo(state: SpeedTestViewModel.NetworkInfoState) {
        val vpnStatusModel = NetworkInfoVpnStatusItemModel_()
        vpnStatusModel.apply {
            id("shortcut_status_id")
        }
        // An inactive shortcut maps to Initial. The status row renders Initial through its
        // fallback branch, which shows the off text.
        val vpnState = when (val shortcut = state.shortcut) {
            is VpnState.Active -> shortcut.state
            VpnState.Inactive -> ConnectionState2.Initial
        }
        vpnStatusModel.state(vpnState)
        add(vpnStatusModel)
        // The server row exists only for an active shortcut. It gets stats only when online with
        // loaded stats; otherwise it keeps its default stats.
        if (state.shortcut is VpnState.Active) {
            val connected = state.status == ConnectionState.Online
            val vpnServerModel = NetworkInfoVpnServerItemModel_()
            vpnServerModel.apply {
                id("shortcut_country_id")
            }
            val statsState = state.statsState
            if (statsState is StatsState.StatsContent.Stats && connected) {
                vpnServerModel.stats(statsState.stats)
            }
            add(vpnServerModel)
        }
    }

    private fun bindSsid(wifiNetwork: NetworkType.WifiNetwork) {
        val ssidModel = NetworkInfoWiFiSsidItemModel_()
        ssidModel.apply {
            id("wifi_ssid_id")
        }
        when (wifiNetwork) {
            is NetworkType.WifiNetwork.WifiConnected -> {
                ssidModel.permitted(true)
                // An unknown SSID is passed as an empty string rather than the raw value.
                ssidModel.ssid(if (wifiNetwork.hasKnownSsid) wifiNetwork.ssid else "")
            }
            is NetworkType.WifiNetwork.WifiPermissionNeeded -> {
                // Example: wasAsked is true and no rationale is due, so isRationalNeeded is true.
                // The row then gets shouldAskPermission false and the settings listener. In every
                // other combination it asks and gets the permission listener.
                val isRationalNeeded = wifiNetwork.wasAsked && !shouldShowPermissionRationale()
                ssidModel.shouldAskPermission(!isRationalNeeded)
                ssidModel.permissionClickListener(
                    when (isRationalNeeded) {
                        true -> onSettingsClickListener
                        false -> onPermissionClickListener
                    }
                )
            }
        }
        add(ssidModel)
    }

    private fun bindStatsInfo(state: SpeedTestViewModel.NetworkInfoState) {
        val connected = state.status == ConnectionState.Online
        val addressModel = NetworkInfoIpAddressItemModel_().apply { id("ip_address_id") }
        val statsState = state.statsState
        // Stats are attached only when they are loaded and the state is Online. A Failed state
        // turns progress on. Any other state leaves progress off, so the default stats are bound.
        if (statsState is StatsState.StatsContent.Stats && connected) {
            addressModel.progress(false)
            addressModel.stats(statsState.stats)
        } else if (statsState == StatsState.Failed) {
            addressModel.progress(true)
        } else {
            addressModel.progress(false)
        }
        add(addressModel)
    }
}
