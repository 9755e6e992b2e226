/*
 * Row models for the speed test's network info list, one class per row. Each class sets the row's
 * layout and has setters that assign a field of its base class and return the model itself, so
 * calls chain. Each also overrides equals and hashCode over those fields plus whatever the base
 * class compares. The list compares each rebuilt model with the previous one by equals, so a field
 * left out of equals never makes its row rebind.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import app.model.ConnectionState2
import app.model.DashboardStatsModel
import app.model.NetworkType
import app.model.WiFiSecurityType
import com.dorbevan.clearvpn.android.R

/*
 * The concrete models of the speed test's network info rows, as Epoxy's processor makes them: the
 * layout, chained attribute setters, and equality over the attributes so that a changed row is rebound.
 */

class NetworkInfoConnectionTypeItemModel_ : NetworkInfoConnectionTypeItemModel() {
    /**
     * Overridden only to narrow the return type, so a chain can start with id(...) and go on with
     * this class's setters.
     */
    override fun id(key: CharSequence?): NetworkInfoConnectionTypeItemModel_ = apply { super.id(key) }
    /**
     * The connection type, Wi-Fi security and VPN server rows share this layout; the SSID, address
     * and status rows each have their own.
     */
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics
    fun networkType(value: NetworkType) = apply { networkType = value }
    /**
     * The other model must be of this class, so rows of the other classes here never compare equal
     * to it, even with the same id.
     */
    override fun equals(other: Any?): Boolean =
        other is NetworkInfoConnectionTypeItemModel_ && super.equals(other) && networkType == other.networkType
    /**
     * Hashes the base hash together with the same fields that equals compares, through a List's
     * hashCode, so equal models hash alike.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), networkType).hashCode()
}

class NetworkInfoWiFiSecurityItemModel_ : NetworkInfoWiFiSecurityItemModel() {
    override fun id(key: CharSequence?): NetworkInfoWiFiSecurityItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics
    fun protection(value: WiFiSecurityType) = apply { protection = value }
    override fun equals(other: Any?): Boolean =
        other is NetworkInfoWiFiSecurityItemModel_ && super.equals(other) && protection == other.protection
    override fun hashCode(): Int = listOf(super.hashCode(), protection).hashCode()
}

class NetworkInfoWiFiSsidItemModel_ : NetworkInfoWiFiSsidItemModel() {
    override fun id(key: CharSequence?): NetworkInfoWiFiSsidItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics_ssid
    fun ssid(value: String) = apply { ssid = value }
    fun permitted(value: Boolean) = apply { permitted = value }
    fun shouldAskPermission(value: Boolean) = apply { shouldAskPermission = value }
    fun permissionClickListener(value: (() -> Unit)?) = apply { permissionClickListener = value }
    /**
     * The click listener is compared only by whether it is present. Replacing one lambda with
     * another leaves the model equal, so the row is not rebound and keeps its old listener; adding
     * or removing the listener counts as a change.
     */
    override fun equals(other: Any?): Boolean = other is NetworkInfoWiFiSsidItemModel_ && super.equals(other) &&
        ssid == other.ssid && permitted == other.permitted && shouldAskPermission == other.shouldAskPermission &&
        (permissionClickListener == null) == (other.permissionClickListener == null)
    /**
     * Uses whether the listener is set, not the lambda itself, to stay consistent with equals.
     */
    override fun hashCode(): Int =
        listOf(super.hashCode(), ssid, permitted, shouldAskPermission, permissionClickListener != null).hashCode()
}

class NetworkInfoIpAddressItemModel_ : NetworkInfoIpAddressItemModel() {
    override fun id(key: CharSequence?): NetworkInfoIpAddressItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics_address
    fun progress(value: Boolean) = apply { progress = value }
    fun stats(value: DashboardStatsModel) = apply { stats = value }
    /**
     * The row rebinds when either the loading flag or the stats object differs by equals.
     */
    override fun equals(other: Any?): Boolean = other is NetworkInfoIpAddressItemModel_ && super.equals(other) &&
        progress == other.progress && stats == other.stats
    override fun hashCode(): Int = listOf(super.hashCode(), progress, stats).hashCode()
}

class NetworkInfoVpnStatusItemModel_ : NetworkInfoVpnStatusItemModel() {
    override fun id(key: CharSequence?): NetworkInfoVpnStatusItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics_status
    fun state(value: ConnectionState2) = apply { state = value }
    /**
     * The row rebinds whenever the connection state differs by its own equals.
     */
    override fun equals(other: Any?): Boolean =
        other is NetworkInfoVpnStatusItemModel_ && super.equals(other) && state == other.state
    override fun hashCode(): Int = listOf(super.hashCode(), state).hashCode()
}

class NetworkInfoVpnServerItemModel_ : NetworkInfoVpnServerItemModel() {
    override fun id(key: CharSequence?): NetworkInfoVpnServerItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_speed_test_network_metrics
    fun stats(value: DashboardStatsModel) = apply { stats = value }
    /**
     * The whole DashboardStatsModel is compared, so any change in it rebinds this row, as it does
     * the address row.
     */
    override fun equals(other: Any?): Boolean =
        other is NetworkInfoVpnServerItemModel_ && super.equals(other) && stats == other.stats
    override fun hashCode(): Int = listOf(super.hashCode(), stats).hashCode()
}
