/*
 * Drives the dashboard tab. A view model supplied by Koin publishes State, and render draws it
 * into the status, geo, network, offline and usage views. Screen commands arrive through the base
 * class, and handleCommand turns them into navigation or browser launches. The VPN permission
 * launcher is registered in onAttach, before any view exists, and VpnRequestCallback later uses
 * the same helper to show its disclaimer at the tapped view. The view model reaches a Context only
 * through the contextProvider lambda set in onViewCreated, which works only while the fragment is
 * attached.
 */
package com.dorbevan.clearvpn.android.presentation.dashboard

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentDashboardBinding
import com.dorbevan.clearvpn.android.databinding.ItemDashboardUsageDayBinding
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.model.ConnectionState
import app.model.MetricsState
import app.model.StatsState
import app.model.isIdle
import app.model.stateOf
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel
import base.BaseFragment
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import util.findNavigationController
import app.onboarding.PermissionLauncher as VpnPermissionHelper
import app.support.screenLocation
import org.koin.android.ext.android.inject
import ui.clicks.ContextInvokeFunction
import ui.clicks.DashboardDisconnectAction
import ui.clicks.VpnRequestClickListener
import ui.clicks.BlogOrReportSubmitClickListener
import ui.clicks.EnhancersOrTagClickListener
import ui.clicks.SpeedTestOrReportBackClickListener

/**
 * Screen is the command type the base fragment dispatches to handleCommand; the binding is
 * inflated unattached, so the base class decides where the root goes.
 */
class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashboardFragment.Screen>() {

    private val viewModel: DashboardViewModel by koinViewModel()
    private val permissionHelper: VpnPermissionHelper by inject()

    /**
     * The view model itself is private, so this accessor is how VpnRequestCallback and code
     * outside the class reach it.
     */
    fun viewModel(): DashboardViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding =
        FragmentDashboardBinding.inflate(inflater, container, false)

    /**
     * Both bar colors are returned as the transparent color resource, so the dashboard draws
     * behind the system bars.
     */
    override val statusBarColor: Int
        get() = R.color.transparent

    override val navigationBarColor: Int
        get() = R.color.transparent

    /** A tab of the main screen: its commands go to the outer graph's main destination. */
    override fun getNavController(): androidx.navigation.NavController = findNavigationController()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each value maps to exactly one branch of handleCommand, and the when there is exhaustive, so
     * a new value must get a branch there.
     */
    enum class Screen {
        BACK, BLOG, BILLING, BILLING_WEB, SPEED_TEST, ENHANCERS, DEVICES, APP_SETTINGS
    }

    /**
     * The network overview's connect: the default location is resolved (the paywall opens when it
     * is locked), then the VPN permission hint shows at the tapped view and connects once granted.
     */
    class VpnRequestCallback(private val view: View, private val fragment: DashboardFragment) : () -> Unit {
        override fun invoke() = ContextInvokeFunction(fragment.viewModel()).invoke {
            // The location resolves asynchronously: a view destroyed meanwhile shows no hint.
            if (fragment.view == null) return@invoke
            // The screen coordinates of the tapped view become the anchor point for the permission
            // disclaimer.
            val (x: Int, y: Int) = view.screenLocation()
            fragment.permissionHelper.showPermissionDisclaimer(fragment, fragment.binding.vPermissionVpn.root, x, y, DashboardDisconnectAction(fragment))
        }
    }

    /**
     * This runs on every attach, so the launcher is registered again each time the fragment
     * attaches, and the trailing callback passed to it is empty.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Registered before the view exists, as the permission launcher must be.
        permissionHelper.requestVpnPermission(this, DashboardDisconnectAction(this)) {}
    }

    fun onCleanup() {

    }

    /**
     * Commands that need arguments use args, and it may be null; BACK pops the current destination
     * off the outer graph's stack.
     */
    override fun handleCommand(command: Screen, args: Bundle?) {
        when (command) {
            Screen.BACK -> navController.popBackStack()
            Screen.BLOG -> requireContext().openCustomTabWithDefaultColors(args)
            // The app route's bundle names the browser's component; the web route's opens a custom tab.
            Screen.BILLING_WEB -> if (args?.containsKey("component") == true) requireContext().openComponentUrl(args) else requireContext().openCustomTabWithDefaultColors(args)
            // Only BILLING and ENHANCERS forward args to their destination; SPEED_TEST, DEVICES
            // and APP_SETTINGS navigate without arguments.
            Screen.BILLING -> navController.navigate(R.id.productsNewFragment, args)
            Screen.SPEED_TEST -> navController.navigate(R.id.speedTestFragment)
            Screen.ENHANCERS -> navController.navigate(R.id.to_enhancers, args)
            Screen.DEVICES -> navController.navigate(R.id.to_devices)
            Screen.APP_SETTINGS -> navController.navigate(R.id.to_app_settings)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so render is not called after the view is
     * destroyed, and a recreated view gets the latest state again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current layout has no blur root or search close icon: the state is drawn into its
        // status, network and offline items.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // requireContext throws if the view model calls this while the fragment is detached.
        viewModel.contextProvider = { requireContext() }
        binding.viewDashboardNetwork.tvNetworkOverviewActionConnect.setOnClickListener(VpnRequestClickListener(this))
        binding.viewDashboardEnhancers.tvEnhancersAction.setOnClickListener(EnhancersOrTagClickListener(this, 0))
        binding.viewDashboardNetwork.tvNetworkOverviewSpeedTest.setOnClickListener(SpeedTestOrReportBackClickListener(this, 0))
        binding.viewDashboardNetwork.flNetworkOverviewActionMore.setOnClickListener(BlogOrReportSubmitClickListener(this, 0))
    }

    /** Connection status, IP and geo, the network's name and the offline notice. */
    private fun render(state: DashboardViewModel.State) = with(binding) {
        // The status shows one of three labels: on when the state is Connected, off when it is
        // idle, and progress for every other state.
        val connection = state.shortcut.stateOf()
        viewDashboardStatus.tvDashboardStatusOn.isVisible = connection == app.model.ConnectionState2.Connected
        viewDashboardStatus.tvDashboardStatusOff.isVisible = connection.isIdle()
        viewDashboardStatus.tvDashboardStatusProgress.isVisible = !connection.isIdle() && connection != app.model.ConnectionState2.Connected
        // Geo text appears only for StatsContent.Stats. Empty parts are dropped before joining, so
        // an empty IP with city "Paris" and country "FR" gives "Paris, FR", and any other stats
        // state gives an empty text.
        val stats = (state.statsState as? StatsState.StatsContent.Stats)?.stats
        viewDashboardStatus.tvDashboardGeoContent.text = stats?.let { listOf(it.clientIp, it.cityName, it.countryCode).filter(String::isNotEmpty).joinToString(", ") }.orEmpty()
        viewDashboardStatus.tvDashboardGeoFailed.isVisible = state.statsState == StatsState.Failed
        // The network name shows only for a connected Wi‑Fi network; every other network type
        // clears it.
        viewDashboardNetwork.tvNetworkOverviewName.text = (state.networkInfo.type as? app.model.NetworkType.WifiNetwork.WifiConnected)?.ssid.orEmpty()
        viewDashboardOffline.root.isVisible = state.status == ConnectionState.Offline
        renderUsage(state.appUsage)
    }

    /** This week's time in the tunnel: today, the week, the longest and median session, a bar a day. */
    private fun renderUsage(usage: MetricsState) = with(binding.viewDashboardUsage) {
        // Anything other than Loaded shows the placeholder and leaves the previous texts and bars
        // untouched.
        val loaded = usage as? MetricsState.Loaded
        llUsageStatsContent.isVisible = loaded != null
        flUsageStatsPlaceholder.isVisible = loaded == null
        if (loaded == null) return@with
        // formatElapsedTime takes seconds, so 3725 renders as "1:02:05" and 65 renders as "01:05".
        tvUsageStatsCurrentContentToday.text = DateUtils.formatElapsedTime(loaded.today)
        tvUsageStatsCurrentContentWeek.text = DateUtils.formatElapsedTime(loaded.thisWeek)
        tvUsageStatsMetricsContentLongest.text = DateUtils.formatElapsedTime(loaded.longest)
        tvUsageStatsMetricsContentMedian.text = DateUtils.formatElapsedTime(loaded.median)
        tvUsageStatsAchievementUnlocked.isVisible = loaded.achievement24Unlocked
        // The chart is rebuilt on every render, so old bars must be removed first or each state
        // emission would append a new week.
        llUsageStatsChart.removeAllViews()
        // The busiest day sets the scale. The value falls back to 1 when there are no days or
        // every duration is zero, which keeps the division below from dividing by zero.
        val most = loaded.days.maxOfOrNull { it.duration }?.takeIf { it > 0 } ?: 1L
        loaded.days.forEach { day ->
            val item = ItemDashboardUsageDayBinding.inflate(layoutInflater, llUsageStatsChart, true)
            item.tvUsageStatsChartDayLabel.text = day.label
            // Bar height is proportional to the busiest day. With a 100 px container, a 30-minute
            // day and a 60-minute maximum, 100 × 1800 / 3600 gives a 50 px bar. Integer division
            // rounds down.
            item.vUsageStatsChartDayBar.layoutParams.height = (item.flUsageStatsChartDayBarContainer.layoutParams.height * day.duration / most).toInt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
