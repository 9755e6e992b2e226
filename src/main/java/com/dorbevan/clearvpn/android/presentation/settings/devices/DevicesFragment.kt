package com.dorbevan.clearvpn.android.presentation.settings.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.support.shareUrl
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsDevicesBinding
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's devices (DevicesViewModel): each can be removed except this one; below the
 * list, adding a device (sharing the download link), or for a guest making an account.
 */
class DevicesFragment : BaseFragment<FragmentSettingsDevicesBinding, DevicesFragment.Action>() {

    enum class Action { SHARE_DOWNLOAD, CREATE_ACCOUNT }

    val viewModel by viewModel<DevicesViewModel>()

    private val controller = DevicesController()

    private var snackbar: Snackbar? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsDevicesBinding =
        FragmentSettingsDevicesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller.removeClickListener = { deviceId -> viewModel.removeDevice(deviceId) }
        controller.addNewClickListener = { viewModel.shareDownloadLink() }
        controller.createAccClickListener = { viewModel.createAccount() }
        with(binding) {
            rvSettingsDevices.setController(controller)
            ivDevicesClose.setOnClickListener { navController.popBackStack() }
        }
        bindViewModel(viewModel)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            controller.setData(viewModel.devicesListState(state.profileModel))
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            binding.viewDevicesProgress.root.isVisible = event is DevicesViewModel.UiEvent.Loading
            if (event is DevicesViewModel.UiEvent.ErrorEvent) {
                snackbar?.dismiss()
                snackbar = Snackbar.make(binding.root, event.messageRes, Snackbar.LENGTH_LONG).also { it.show() }
            }
        }
    }

    override fun handleCommand(command: Action, args: Bundle?) {
        when (command) {
            Action.SHARE_DOWNLOAD -> requireContext().shareUrl(args, R.string.features_tabs_action_devices_fresh)
            Action.CREATE_ACCOUNT -> navController.navigate(
                R.id.to_sign_up_email,
                SignUpEmailFragmentArgs(isModal = true, caller = "devices").toBundle()
            )
        }
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        super.onDestroyView()
    }
}
