/*
 * Epoxy row for the IP address metric. bind() first writes the address text from stats, then uses
 * progress to choose between showing that text and showing a shimmer placeholder. The controller
 * sets both attributes on each build.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsAddressBinding
import app.model.DashboardStatsModel
import app.model.formatIpAddress
import app.model.isStatsEmpty
import app.support.gone
import app.support.hide
import app.support.show

@EpoxyModelClass(layout = R.layout.item_speed_test_network_metrics_address)
abstract class NetworkInfoIpAddressItemModel :
    BindableItemModel<ItemSpeedTestNetworkMetricsAddressBinding>() {

    /**
     * Set to true by the controller only when the stats state is Failed.
     */
    @EpoxyAttribute
    var progress: Boolean = false

    /**
     * This default is what gets bound whenever the controller does not attach loaded stats.
     */
    @EpoxyAttribute
    var stats: DashboardStatsModel = DashboardStatsModel()

    override fun ItemSpeedTestNetworkMetricsAddressBinding.bind() {
        // Runs before the progress check, so the text is already filled in when the shimmer is
        // later replaced by it. An empty model skips formatIpAddress and shows the unknown string
        // directly.
        if (!stats.isStatsEmpty()) {
            tvSpeedTestNetworkInfoMetricAddressContent.text =
                stats.formatIpAddress(
                    context = root.context,
                    unknownId = R.string.dashboard_network_info_unknown,
                )
        } else {
            tvSpeedTestNetworkInfoMetricAddressContent.setText(R.string.dashboard_network_info_unknown)
        }

        // Progress hides the text and shows the shimmer; no progress shows the text and removes
        // the shimmer.
        if (progress) {
            tvSpeedTestNetworkInfoMetricAddressContent.hide()
            // Start and stop are paired: every show follows a start and every gone
            // follows a stop, so a recycled row never keeps a running shimmer.
            vShimmerContainerSpeedTestNetworkInfoMetricAddress.startShimmer()
            vShimmerContainerSpeedTestNetworkInfoMetricAddress.show()
        } else if (!progress) {
            tvSpeedTestNetworkInfoMetricAddressContent.show()
            vShimmerContainerSpeedTestNetworkInfoMetricAddress.stopShimmer()
            vShimmerContainerSpeedTestNetworkInfoMetricAddress.gone()
        }
    }
}
