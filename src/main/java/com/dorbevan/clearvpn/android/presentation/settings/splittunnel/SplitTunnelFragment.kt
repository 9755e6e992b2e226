package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import base.BaseFragment
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsSplitBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Split tunnelling: the switch turns it on or off, the search field filters the installed apps and
 * a tap on an app ticks it to bypass the tunnel (saved, current shortcut reconnected).
 */
class SplitTunnelFragment : BaseFragment<FragmentSettingsSplitBinding, SplitTunnelFragment.Event>() {

    enum class Event { BACK }

    // The back listener names the command Route.BACK.
    object Route { val BACK = Event.BACK }

    val viewModel: SplitTunnelViewModel by viewModel()

    private val controller by lazy { InstalledAppsControllerProvider(this).invoke() as InstalledAppsController }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsSplitBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        controller.onClickedListener = { viewModel.toggleApp(it) }
        binding.rvSplitApps.setController(controller)
        binding.ivAppSettingsClose.setOnClickListener { viewModel.navigate(Event.BACK) }
        // ProductTermsOrSplitTunnelClickListener's split-tunnel branch (the file stays pending): search opens unless the loaded list is empty.
        binding.ivDetailSearch.setOnClickListener {
            val state = viewModel.state.value
            if (state == null || !state.apps.isEmpty()) viewModel.setSearchActive(true)
        }
        binding.switchSplitEnable.setOnCheckedChangeListener { _, checked ->
            if (checked != viewModel.state.value?.splitEnabled) viewModel.setSplitEnabled(checked)
        }
        binding.viewSearchContainer.edtInputSearch.setOnFocusChangeListener { _, focused -> if (focused) viewModel.setSearchActive(true) }
        binding.viewSearchContainer.edtInputSearch.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        binding.viewSearchContainer.ivInputSearchClear.setOnClickListener {
            binding.viewSearchContainer.edtInputSearch.setText("")
            viewModel.setSearchActive(false)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.switchSplitEnable.isChecked = state.splitEnabled
            binding.rvSplitApps.visibility = if (state.splitEnabled) View.VISIBLE else View.GONE
            controller.setData(state.toSplitTunnelUiState())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshApps()
    }

    override fun handleCommand(command: Event, args: Bundle?) {
        when (command) {
            Event.BACK -> navController.popBackStack()
        }
    }
}
