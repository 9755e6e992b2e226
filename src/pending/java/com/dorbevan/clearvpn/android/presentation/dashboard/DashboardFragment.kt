package com.dorbevan.clearvpn.android.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentDashboardBinding
import com.dorbevan.clearvpn.android.view.BlurLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import re.DashboardListener
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel
import base.BaseFragment
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import app.ui.shortcut.ToPaywall

class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashboardFragment.Screen>() {

    private val viewModel: DashboardViewModel by viewModel()

    fun viewModel(): DashboardViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding =
        FragmentDashboardBinding.inflate(inflater, container, false)

    override val statusBarColor: Int
        get() = R.color.transparent

    override val navigationBarColor: Int
        get() = R.color.transparent

    companion object {
        const val DEFAULT_INDEX = 0
    }

    enum class Screen {
        BACK, BLOG, BILLING, BILLING_WEB, SPEED_TEST, ENHANCERS, DEVICES, APP_SETTINGS
    }

    fun onCleanup() {

    }

    override fun handleCommand(command: Screen, args: Bundle?) {
        when (command) {
            Screen.BACK -> navController.popBackStack()
            Screen.BLOG -> requireContext().openCustomTabWithDefaultColors(args)
            // The app route's bundle names the browser's component; the web route's opens a custom tab.
            Screen.BILLING_WEB -> if (args?.containsKey("component") == true) requireContext().openComponentUrl(args) else requireContext().openCustomTabWithDefaultColors(args)
            Screen.BILLING -> ShortcutArgs.fromBundle(args!!).run { navController.navigate(ToPaywall(source, placement, campaign, offer, false)) }
            Screen.SPEED_TEST -> navController.navigate(R.id.speedTestFragment)
            Screen.ENHANCERS -> navController.navigate(R.id.to_enhancers)
            Screen.DEVICES -> navController.navigate(R.id.to_devices)
            Screen.APP_SETTINGS -> navController.navigate(R.id.to_app_settings)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing here, after the view exists, lets the events observer bind to
        // viewLifecycleOwner rather than the fragment's own lifecycle.
        bindViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard), DashboardListener(this))
        // Requests a fresh inset pass so the listener set above runs for this view even if insets
        // were already dispatched.
        ViewCompat.requestApplyInsets(view)

        // Blur is enabled before it is invalidated, so the first invalidate draws with blur on.
        requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard)?.apply{
            enableBlur()
        }
        requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard)?.apply{
            invalidateBlur()
        }

        // The safe call skips wiring when the layout has no close icon.
        requireView().findViewById<ImageView>(R.id.ivSearchClose)?.let{
            it.setOnClickListener(l5.ClickListener(this, 5))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
