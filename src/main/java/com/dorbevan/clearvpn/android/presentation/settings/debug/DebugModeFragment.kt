/*
 * Builds the debug screen's widgets and keeps them in step with DebugModePresenter's state. The
 * switch and one generated radio button per Env write a pending input into that state, and an
 * observer pushes the state back onto both widgets. Commands from the presenter arrive in
 * handleCommand, which relaunches through MainActivity, opens a share chooser, shows an error
 * toast or pops the back stack.
 */
package com.dorbevan.clearvpn.android.presentation.settings.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import app.model.ApiConfig
import app.model.ScreenAction
import app.presentation.handlers.DismissClickListener
import base.BaseFragment
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsDebugBinding
import com.dorbevan.clearvpn.android.presentation.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Debug screen: the API environment (the radio group, one button per Env) and debug mode are
 * picked here and applied by the relaunch action through DebugModePresenter.changeAppMode.
 */
class DebugModeFragment : BaseFragment<FragmentSettingsDebugBinding, DebugModeFragment.Event>() {

    /**
     * The commands handleCommand receives; each one maps to a single branch there.
     */
    enum class Event { RELAUNCH, SHARE_DEBUG, SHARE_EMPTY, BACK }

    // The close listener names the back command Action.BACK.
    object Action { val BACK = Event.BACK }

    /**
     * Resolved lazily from Koin, so it is first created when onViewCreated binds it.
     */
    val viewModel: DebugModePresenter by viewModel()

    /**
     * attachToParent is false because the fragment attaches the returned root itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsDebugBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        binding.ivSettingsDebugClose.setOnClickListener(DismissClickListener(this, 1))
        // As PurchaseClickListener's debug branch (that listener waits for the intro screen's purchase members).
        binding.tvRelaunch.setOnClickListener { viewModel.state.value?.input?.let(viewModel::changeAppMode) }
        // The three share buttons differ only in the ScreenAction they hand to shareDebugInfo.
        binding.tvShareTokens.setOnClickListener { viewModel.shareDebugInfo(ScreenAction.Dismiss) }
        binding.tvShareUserMeta.setOnClickListener { viewModel.shareDebugInfo(ScreenAction.Retry) }
        binding.tvShareNodeCreds.setOnClickListener { viewModel.shareDebugInfo(ScreenAction.Close) }
        // The buttons are added before the listeners and the observer, so the first state can
        // already find its button.
        Env.values().forEach { env ->
            binding.rgEnvironment.addView(RadioButton(requireContext()).apply {
                // A generated id lets the group report which button is checked, and the Env tag
                // maps that button back to its environment (and the environment to its button at
                // 795).
                id = View.generateViewId(); text = env.slug; tag = env
            })
        }
        binding.rgEnvironment.setOnCheckedChangeListener { group, checkedId ->
            val env = group.findViewById<View>(checkedId)?.tag as? Env ?: return@setOnCheckedChangeListener
            val current = viewModel.state.value ?: return@setOnCheckedChangeListener
            // A pending, unapplied choice wins over the applied mode.
            val input = current.input ?: current.appMode
            // Writing only on a real change means the observer's own isChecked updates do not post
            // a new state.
            if (input.env != env) {
                // Picking an environment always yields a DevConfig. From UserConfig(p), choosing
                // Env X gives DevConfig(X, p), and the observer then turns the switch on.
                viewModel.state.value = current.copy(input = ApiConfig.DevConfig(env, input.protocolPreference))
            }
        }
        binding.switchDebugMode.setOnCheckedChangeListener { _, checked ->
            val current = viewModel.state.value ?: return@setOnCheckedChangeListener
            val input = current.input ?: current.appMode
            // Here `is` binds tighter than `!=`, so this compares the switch with whether the
            // input is a DevConfig. Turning the switch on over UserConfig(p) gives
            // DevConfig(input.env, p).
            if (checked != input is ApiConfig.DevConfig) {
                viewModel.state.value = current.copy(
                    input = if (checked) ApiConfig.DevConfig(input.env, input.protocolPreference)
                    else ApiConfig.UserConfig(input.protocolPreference)
                )
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val input = state.input ?: state.appMode
            binding.switchDebugMode.isChecked = input is ApiConfig.DevConfig
            // If no button carries that Env tag, the checked button stays as it is.
            binding.rgEnvironment.findViewWithTag<RadioButton>(input.env)?.isChecked = true
        }
    }

    override fun handleCommand(command: Event, args: Bundle?) {
        when (command) {
            // This cast requires the fragment to be hosted by MainActivity.
            Event.RELAUNCH -> (requireActivity() as MainActivity).handleCommand(MainActivity.Command.RELAUNCH, null)
            // The shared text comes from the "debugContent" argument; if args are null, the extra
            // is null.
            Event.SHARE_DEBUG -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, args?.getString("debugContent")), null
                )
            )
            Event.SHARE_EMPTY -> Toast.makeText(requireContext(), com.dorbevan.clearvpn.android.R.string.generic_error_msg, Toast.LENGTH_SHORT).show()
            Event.BACK -> navController.popBackStack()
        }
    }
}
