/*
 * Shows one shortcut group's streaming list and the connection controls below it. onViewCreated
 * wires the buttons and the injected Epoxy controller, binds the view model with the navigation
 * arguments and renders every state it emits. render fills the toolbar, shows the one button that
 * fits the connection state and hands the list state to the controller. Commands from the view
 * model arrive in handleCommand, and requestVpn lets other code ask for VPN permission on this
 * screen.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.model.ConnectionState2
import app.onboarding.PermissionLauncher
import app.shortcut.expanded.BackClickListener
import app.shortcut.expanded.ReportClickListener
import app.shortcut.expanded.ShortcutExpandedFragmentArgs
import app.shortcut.expanded.ShortcutRetryLambda
import app.shortcut.expanded.ShortcutSelectLambda
import app.shortcut.expanded.ShortcutsListStateExpanded
import app.shortcut.expanded.State
import app.vpn.ShortcutDetailHandler
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailExpandedBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.openWebActivityFromQueryParameterAndFinish

/**
 * The streaming list of one shortcut group (opened from the shortcut detail by to_expanded): a
 * row tap picks the shortcut (free ones connect from home, paid ones go through the paywall),
 * and the bottom button cancels, disconnects or retries by the group's connection state.
 */
class ShortcutExpandedFragment : BaseFragment<FragmentShortcutDetailExpandedBinding, ShortcutExpandedFragment.Action>() {

    /**
     * The commands the view model can post to this fragment; handleCommand maps each one to a
     * navigation step.
     */
    enum class Action { BACK, HOME, BILLING, BILLING_WEB, REPORT }

    /** The web paywall's result, under the name its forwarders send it by. */
    object AnalyticsAction {
        val BILLING_WEB = Action.BILLING_WEB
    }

    val viewModel: ShortcutExpandedViewModel by viewModel()
    private val args: ShortcutExpandedFragmentArgs by navArgs()
    private val permissionHelper: PermissionLauncher by inject()
    private val shortcutsController: ShortcutsControllerExpanded by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentShortcutDetailExpandedBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ShortcutDetailHandler(binding))
        with(binding) {
            ivDetailClose.setOnClickListener(BackClickListener(this@ShortcutExpandedFragment))
            ivDetailReport.setOnClickListener(ReportClickListener(this@ShortcutExpandedFragment))
            tvTryAgain.setOnClickListener { ShortcutRetryLambda(this@ShortcutExpandedFragment).invoke() }
            tvCancel.setOnClickListener { viewModel.cancelConnection() }
            tvDisconnect.setOnClickListener { viewModel.disconnect() }
            rvDetailShortcuts.setController(shortcutsController)
        }
        // Set before the state observer is added, so the first rows rendered already carry the
        // click handler.
        shortcutsController.shortcutClickListener = ShortcutSelectLambda(this)
        // A lambda rather than a stored Context, so the view model reads the context on demand.
        // requireContext throws if this runs while the fragment is detached.
        viewModel.contextProvider = { requireContext() }
        bindViewModel(viewModel, args)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again for a recreated view.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: State) {
        // Nothing is drawn until the group's details have loaded, and the list keeps whatever it
        // last showed.
        val details = state.details ?: return
        with(binding) {
            tvDetailToolbar.text = details.group.title
            // At most one of the three buttons shows; for any other connection state, all three
            // are hidden.
            tvCancel.isVisible = details.state == ConnectionState2.Connecting
            tvDisconnect.isVisible = details.state == ConnectionState2.Connected
            tvTryAgain.isVisible = details.state == ConnectionState2.Failed
        }
        // A shortcut the user picked on this screen takes precedence over the group's last
        // selection. Only its id goes to the controller.
        val selection = (state.userSelectedShortcut ?: details.lastSelectedShortcut).shortcut.id
        // The last argument tells the controller whether the connection state has moved. For
        // example, Connecting to Connected gives true, and a state equal to oldState gives false.
        shortcutsController.setData(ShortcutsListStateExpanded(selection, details.state, details.shortcuts.map { it.shortcut }, details.state != details.oldState))
    }

    override fun handleCommand(command: Action, args: Bundle?) {
        when (command) {
            Action.BACK -> navController.popBackStack()
            // Home shows the pushed selection; without home below, the screen just closes.
            Action.HOME -> if (!navController.popBackStack(R.id.mainFragment, false)) navController.popBackStack()
            // The bundle from the view model passes through unchanged as the destination's
            // arguments; REPORT does the same.
            Action.BILLING -> navController.navigate(R.id.to_paywall, args)
            Action.BILLING_WEB -> requireContext().openWebActivityFromQueryParameterAndFinish(args)
            Action.REPORT -> navController.navigate(R.id.to_report, args)
        }
    }

    companion object {
        /** Shows the VPN permission hint at the tapped row; granting it connects the selection. */
        @JvmStatic
        fun requestVpn(fragment: ShortcutExpandedFragment, x: Int, y: Int) {
            // The companion can read the private permissionHelper, so callers outside the class
            // only need to pass the fragment and the tap position.
            fragment.permissionHelper.showPermissionDisclaimer(fragment, fragment.binding.vPermissionVpn.root, x, y) {
                fragment.viewModel.connectSelectedShortcut()
            }
        }
    }
}
