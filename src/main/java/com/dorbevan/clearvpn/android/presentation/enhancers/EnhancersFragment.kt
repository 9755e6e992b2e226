/*
 * Shows the two enhancer switches and the lock overlay from the view model's state, and turns the
 * view model's commands into navigation or browser opens. onViewCreated first hands the navigation
 * arguments to the view model through bindViewModel. It then wires the tester and overlay clicks
 * and starts observing state. Each state emission goes through render, which detaches the switch
 * listeners, applies checked and enabled values, and attaches fresh listeners. Commands the view
 * model dispatches come back through handleCommand.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.model.ProtectionState2
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentEnhancersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.ClearShieldToggleListener
import ui.listeners.ClearWebToggleListener
import ui.listeners.EnhancersFragmentArgs
import app.analytics.AppEvent
import app.support.actionUrlBundle

/**
 * The enhancers panel: the ClearWeb and ClearShield switches (saved by the view model, which
 * reconnects the current shortcut), the paywall when they are locked, and the ad-block tester.
 */
class EnhancersFragment : BaseFragment<FragmentEnhancersBinding, EnhancersFragment.Action>() {

    /**
     * Commands the view model dispatches; handleCommand maps each one to a screen, a component URL
     * or a custom tab.
     */
    enum class Action { BILLING, BILLING_WEB, ADBLOCK_TEST }

    /** Where a web bundle came from; the web paywall is opened like any other BILLING_WEB action. */
    object Source {
        val BILLING_WEB = Action.BILLING_WEB
    }

    val viewModel: EnhancersViewModel by viewModel()
    private val args: EnhancersFragmentArgs by navArgs()

    override val statusBarColor: Int = R.color.transparent

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnhancersBinding =
        FragmentEnhancersBinding.inflate(inflater, container, false)

    /**
     * The args parameter here is the command's bundle and hides the navigation-args property
     * inside this method.
     */
    override fun handleCommand(command: Action, args: Bundle?) {
        when (command) {
            Action.BILLING -> navController.navigate(R.id.productsNewFragment, args)
            // A null bundle makes the comparison false, so a command without arguments takes the
            // custom-tab branch.
            Action.BILLING_WEB -> if (args?.containsKey("component") == true) {
                requireContext().openComponentUrl(args)
            } else {
                requireContext().openCustomTabWithDefaultColors(args)
            }
            // The tester always opens in a custom tab, with the URL bundle built in onViewCreated.
            Action.ADBLOCK_TEST -> requireContext().openCustomTabWithDefaultColors(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel, args)
        // The ad-block tester, as FragmentActionClickListener's enhancers branch does it.
        binding.viewEnhancersTest.root.setOnClickListener {
            // The analytics event names the view model's source, or "dashboard" when it has none.
            viewModel.analyticsPipe.send(AppEvent.Clicked(viewModel.source ?: "dashboard"))
            viewModel.dispatch(Action.ADBLOCK_TEST, "https://app.example/adblock-tester/".actionUrlBundle())
        }
        // The overlay is visible only while the enhancers are locked (see render), so this paywall
        // check runs only in that state.
        binding.vEnhancersDetailProtectionOverlay.setOnClickListener { viewModel.checkPaywall(requireContext()) }
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    /** Locked (unavailable) enhancers show the lock and the paywall overlay; otherwise the switches follow the saved state. */
    private fun render(state: EnhancersViewModel.State) {
        val enhancers = state.enhancers
        val available = enhancers is ProtectionState2.ConfigurableState
        with(binding) {
            vEnhancersDetailProtectionOverlay.visibility = if (available) View.GONE else View.VISIBLE
            ivEnhancersDetailLockWeb.visibility = if (available) View.GONE else View.VISIBLE
            ivEnhancersDetailLockShield.visibility = if (available) View.GONE else View.VISIBLE
            // Setting isChecked on a switch fires its checked-change listener. Removing the
            // listeners first keeps the values restored from state from being sent back as user
            // toggles.
            switchEnhancersDetailWeb.setOnCheckedChangeListener(null)
            switchEnhancersDetailShield.setOnCheckedChangeListener(null)
            switchEnhancersDetailWeb.isEnabled = available
            switchEnhancersDetailShield.isEnabled = available
            // Any state that is not ConfigurableState shows both switches off. For example, a
            // locked state renders both switches unchecked and disabled.
            switchEnhancersDetailWeb.isChecked = (enhancers as? ProtectionState2.ConfigurableState)?.clearWebEnabled ?: false
            switchEnhancersDetailShield.isChecked = (enhancers as? ProtectionState2.ConfigurableState)?.clearShieldEnabled ?: false
            // The listeners are attached only after the values are set, so from here on only the
            // user's toggles reach them.
            switchEnhancersDetailWeb.setOnCheckedChangeListener(ClearWebToggleListener(this@EnhancersFragment))
            switchEnhancersDetailShield.setOnCheckedChangeListener(ClearShieldToggleListener(this@EnhancersFragment))
        }
    }
}
