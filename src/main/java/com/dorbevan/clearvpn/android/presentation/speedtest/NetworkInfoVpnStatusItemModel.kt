/*
 * Epoxy row for the VPN status. It holds four overlapping views: a connecting shimmer plus on, off
 * and failed texts. bind() makes exactly one of the four visible, based on state. The controller
 * passes the shortcut's connection state, or Initial when the shortcut is inactive.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsStatusBinding
import app.model.ConnectionState2
import app.support.hide
import app.support.show

@EpoxyModelClass(layout = R.layout.item_speed_test_network_metrics_status)
abstract class NetworkInfoVpnStatusItemModel :
    BindableItemModel<ItemSpeedTestNetworkMetricsStatusBinding>() {

    @EpoxyAttribute
    var state: ConnectionState2 = ConnectionState2.Initial

    override fun ItemSpeedTestNetworkMetricsStatusBinding.bind() {
        // Every branch sets all four views, so a recycled row never keeps a view left visible by
        // an earlier state.
        when(state) {
            // Only Connecting runs the connecting shimmer; every other branch stops it before
            // hiding it, so it stops animating off screen.
            ConnectionState2.Connecting -> {
                vSpeedTestNetworkInfoMetricStatusConnecting.startShimmer()
                vSpeedTestNetworkInfoMetricStatusConnecting.show()
                tvSpeedTestNetworkInfoMetricStatusOn.hide()
                tvSpeedTestNetworkInfoMetricStatusOff.hide()
                tvSpeedTestNetworkInfoMetricStatusFailed.hide()
            }
            // Connected shows only the on text.
            ConnectionState2.Connected -> {
                vSpeedTestNetworkInfoMetricStatusConnecting.stopShimmer()
                vSpeedTestNetworkInfoMetricStatusConnecting.hide()
                tvSpeedTestNetworkInfoMetricStatusOn.show()
                tvSpeedTestNetworkInfoMetricStatusOff.hide()
                tvSpeedTestNetworkInfoMetricStatusFailed.hide()
            }
            ConnectionState2.Failed -> {
                // Failed shows only the failed text.
                vSpeedTestNetworkInfoMetricStatusConnecting.stopShimmer()
                vSpeedTestNetworkInfoMetricStatusConnecting.hide()
                tvSpeedTestNetworkInfoMetricStatusOn.hide()
                tvSpeedTestNetworkInfoMetricStatusOff.hide()
                tvSpeedTestNetworkInfoMetricStatusFailed.show()
            }
            else -> {
                // Covers Initial and every other state not named above; they all show only the off
                // text.
                vSpeedTestNetworkInfoMetricStatusConnecting.stopShimmer()
                vSpeedTestNetworkInfoMetricStatusConnecting.hide()
                tvSpeedTestNetworkInfoMetricStatusOn.hide()
                tvSpeedTestNetworkInfoMetricStatusOff.show()
                tvSpeedTestNetworkInfoMetricStatusFailed.hide()
            }
        }
    }
}
