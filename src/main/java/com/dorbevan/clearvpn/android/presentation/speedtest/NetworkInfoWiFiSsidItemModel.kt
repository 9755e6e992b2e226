/*
 * Binds the SSID row of the network metrics. When permitted is true, it hides the permission
 * prompt and shows the SSID or an unknown placeholder. Otherwise, it wires the prompt to
 * permissionClickListener and picks its style and text from shouldAskPermission. All fields are
 * plain vars that the owner sets before bind, and unbind detaches the click listener that bind
 * attached.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsSsidBinding
import app.support.hide
import app.support.show

abstract class NetworkInfoWiFiSsidItemModel : BindableItemModel<ItemSpeedTestNetworkMetricsSsidBinding>() {

    var ssid = ""
    var permitted = false
    var shouldAskPermission = false
    var permissionClickListener: (() -> Unit)? = null

    override fun ItemSpeedTestNetworkMetricsSsidBinding.bind() {
        if (permitted) {
            hide(tvSpeedTestNetworkInfoMetricSsidPermission)
            // An empty ssid, which is also the initial value, falls through to the unknown-network
            // string.
            if (ssid.isNotEmpty()) {
                show(tvSpeedTestNetworkInfoMetricSsid)
                tvSpeedTestNetworkInfoMetricSsid.text = ssid
            } else {
                show(tvSpeedTestNetworkInfoMetricSsid)
                tvSpeedTestNetworkInfoMetricSsid.setText(R.string.dashboard_network_info_unknown)
            }
        } else {
            // The lambda reads permissionClickListener at click time, not at bind time, so a later
            // reassignment still takes effect, and a null listener makes the click do nothing.
            tvSpeedTestNetworkInfoMetricSsidPermission.setOnClickListener {
                permissionClickListener?.invoke()
            }
            // Both branches set the style before the text, so each call fully replaces whatever
            // appearance a previous bind left on the view.
            if (shouldAskPermission) {
                tvSpeedTestNetworkInfoMetricSsidPermission.setTextAppearance(R.style.Clear_TextView_Main_Dashboard_LocationPermission)
                tvSpeedTestNetworkInfoMetricSsidPermission.setText(R.string.dashboard_network_info_enable_location)
            } else {
                tvSpeedTestNetworkInfoMetricSsidPermission.setTextAppearance(R.style.Clear_TextView_Main_Dashboard_LocationSettings)
                tvSpeedTestNetworkInfoMetricSsidPermission.setText(R.string.dashboard_network_info_open_settings)
            }
        }
    }

    /**
     * Removes the listener set in bind, so the view stops calling back into this model after
     * unbind.
     */
    override fun ItemSpeedTestNetworkMetricsSsidBinding.unbind() {
        tvSpeedTestNetworkInfoMetricSsidPermission.setOnClickListener(null)
    }
}
