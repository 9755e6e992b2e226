/*
 * Builds the speed test screen once in onViewCreated, then redraws it from each view model state.
 * onViewCreated sets the labels and click handlers, gives the network list its controller, and
 * attaches the chart to chartDataStore with two styled lines. It then observes viewModel.state, so
 * every state goes through render. render fills the value texts, shows or hides the status views,
 * passes the network list a NetworkInfoState and launches bindChart. Navigation out of the screen
 * arrives as a Destination through handleCommand.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.model.ConnectionState
import app.model.Outcome
import app.model.TestState
import app.speedtest.chart.ActivityContextProvider
import app.speedtest.chart.CubicPointConnector
import app.speedtest.chart.GlowLineStyle
import app.speedtest.chart.OpenAppSettingsAction
import app.speedtest.chart.StopSpeedTestAction
import app.support.hide
import app.support.show
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSpeedTestBinding
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill
import kotlinx.coroutines.launch

/**
 * The speed test screen: the chart of download and upload speeds, their values and ping, what the
 * measured speed is good for, and the network information list. Its view model is the
 * activity's, so the test goes on while the screen is rebuilt.
 */
class SpeedTestFragment : BaseFragment<FragmentSpeedTestBinding, SpeedTestFragment.Destination>() {

    /**
     * Commands that the base fragment hands to handleCommand; each value needs a branch there.
     */
    enum class Destination {
        APP_SETTINGS,
    }

    /**
     * Passed both to the store provider and to the resolver of viewModel, so they work against the
     * same owner.
     */
    private val viewModelOwner = ActivityContextProvider(this)

    /**
     * Created on first read; at the latest that is the state observation at the end of
     * onViewCreated.
     */
    val viewModel: SpeedTestViewModel by createViewModelLazy(
        SpeedTestViewModel::class, ViewModelStoreProvider(viewModelOwner), ViewModelResolver(viewModelOwner, this)
    )

    /**
     * Kept as a Lazy rather than a delegate, so callers read value; the chart setup in
     * onViewCreated reads it first.
     */
    val chartDataStore = lazy(ChartDataStoreProvider(this))
    private val rangeProvider by lazy(WifiSecurityProvider(this))
    private val seriesMerger by lazy(NetworkSpeedProvider(this))
    /**
     * Made once per fragment, so a rebuilt view attaches the same controller with its listener
     * already set.
     */
    private val networkInfoController by lazy(NetworkInfoControllerProvider(this))

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpeedTestBinding =
        FragmentSpeedTestBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvSpeedTestToolbar.setText(R.string.speed_test_title)
            ivSpeedTestClose.setOnClickListener { navController.popBackStack() }
            tvSpeedTestStop.setOnClickListener { StopSpeedTestAction(this@SpeedTestFragment)() }
            // Restart only emits Unit into the view model's dashboardUpdateSignal; any new state
            // comes back through render.
            tvSpeedTestRestart.setOnClickListener { viewModel.dashboardUpdateSignal.accept(Unit) }
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsDownloadLabel.setText(R.string.speed_test_download)
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsUploadLabel.setText(R.string.speed_test_upload)
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsPingLabel.setText(R.string.speed_test_ping)
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsDownloadUnit.setText(R.string.speed_test_unit_mbps)
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsUploadUnit.setText(R.string.speed_test_unit_mbps)
            vSpeedTestChartMetrics.tvSpeedTestChartMetricsPingUnit.setText(R.string.speed_test_unit_ms)
            networkInfoController.onSettingsClickListener = OpenAppSettingsAction(this@SpeedTestFragment)
            viewSpeedTestNetwork.rvSpeedTestNetworkInfo.setController(networkInfoController)
            ccvSpeedTest.modelProducer = chartDataStore.value
            // One line layer holds two series: the first is drawn in the accent colour, the second
            // in info, with rangeProvider and seriesMerger as the layer's range provider and
            // interpolator.
            ccvSpeedTest.chart = CartesianChart(
                LineCartesianLayer(
                    LineCartesianLayer.LineProvider.series(line(R.color.accent), line(R.color.info)),
                    rangeProvider = rangeProvider,
                    drawingModelInterpolator = seriesMerger,
                )
            )
        }
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and resume
        // for a rebuilt view.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        bindViewModel(viewModel)
    }

    /**
     * Builds one chart line in a colour resource: a solid stroke, cubic joins between points, and
     * an area fill in the same colour with its alpha masked down. For example, opaque 0xFF2196F3
     * AND 0x33FFFFFF gives 0x332196F3, about 20% opacity.
     */
    private fun line(colorRes: Int): LineCartesianLayer.Line {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        return GlowLineStyle(
            LineCartesianLayer.LineFill.single(Fill(color)),
            CubicPointConnector(),
            LineCartesianLayer.AreaFill.single(Fill(color and 0x33FFFFFF)),
        )
    }

    /**
     * Opens app settings with the bundle the command carried.
     */
    override fun handleCommand(command: Destination, args: Bundle?) {
        when (command) {
            Destination.APP_SETTINGS -> navController.navigate(R.id.to_app_settings, args)
        }
    }

    private fun render(state: SpeedTestViewModel.State) = with(binding) {
        // An unmeasured download whose state.downloadSpeed is 42.37 shows "42.4"; NaN shows the
        // none string. The format follows the device locale, so the separator may be a comma.
        vSpeedTestChartMetrics.tvSpeedTestChartMetricsDownloadValue.text = speedText(state.download, state.downloadSpeed)
        vSpeedTestChartMetrics.tvSpeedTestChartMetricsUploadValue.text = speedText(state.upload, state.uploadSpeed)
        // Only a successful ping shows a number, rounded to whole milliseconds (23.6 gives "24");
        // any other outcome shows the none string.
        vSpeedTestChartMetrics.tvSpeedTestChartMetricsPingValue.text = (state.ping as? Outcome.Yay)
            ?.let { "%.0f".format(it.time) } ?: getString(R.string.speed_test_value_none)

        if (state.isStopped) {
            flSpeedTestStop.show()
            tvSpeedTestRestart.hide()
        } else {
            flSpeedTestStop.hide()
            tvSpeedTestRestart.show()
        }
        if (state.hasFailure) vSpeedTestError.show() else vSpeedTestError.hide()
        // The idle image shows only while the test runs and at least one speed is still missing.
        if (state.isStopped || state.hasBothSpeeds) ivSpeedTestIdle.hide() else ivSpeedTestIdle.show()

        with(viewSpeedTestNetwork.viewSpeedTestNetworkQuality) {
            // The offline row shows only for ConnectionState.Offline.
            if (state.status == ConnectionState.Offline) llSpeedTestOffline.show() else llSpeedTestOffline.hide()
            if (state.hasFailure) llSpeedTestFailure.show() else llSpeedTestFailure.hide()
            state.speedProgress.render(llSpeedTestNetworkQualityCapabilities)
        }
        // Passes the list only the four fields its rows need; setData rebuilds the rows, and
        // unchanged rows are not rebound.
        networkInfoController.setData(
            SpeedTestViewModel.NetworkInfoState(
                status = state.status,
                shortcut = state.shortcut,
                statsState = state.statsState,
                networkInfo = state.networkInfo,
            )
        )
        // bindChart suspends, so it runs in the view's lifecycle scope and is cancelled when the
        // view is destroyed; each render launches a new run.
        viewLifecycleOwner.lifecycleScope.launch { bindChart(this@SpeedTestFragment, state, state.isFinished) }
    }

    /**
     * The speed of a test in Mbit/s with one decimal, or a dash while it has none. A finished test
     * without its own value (the upload's always) shows State's speed for it, its last charted sample.
     */
    private fun speedText(test: TestState, finished: Float): String = when (test) {
        is TestState.Measurement -> if (test.isMeasured) "%.1f".format(test.speed())
            else if (!finished.isNaN()) "%.1f".format(finished) else getString(R.string.speed_test_value_none)
        is TestState.Outcome -> getString(R.string.speed_test_value_none)
    }
}
