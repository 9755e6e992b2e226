package com.dorbevan.clearvpn.android.presentation.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBottomSheetFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentRateAppBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.rate.AppRateViewModel
import utils.NavigationHelper

/**
 * Rating prompt shown as a bottom sheet that does not fill the screen.
 */
class AppRateFragment : BaseBottomSheetFragment() {

    companion object {
        const val UNSET = 0
    }

    override fun isFullScreen(): Boolean = false
    private val binding get() = sheetBinding as FragmentRateAppBinding
    private val viewModel: AppRateViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRateAppBinding.bind(
            inflater.inflate(R.layout.fragment_rate_app, container, false)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle(R.style.AppRateBottomSheetDialog)
    }

    /**
     * On the first resume, wasResumed is only set. On later resumes, the enter animation is turned
     * off, so the sheet does not slide in again when the user returns. The flag lives in the view
     * model, so it survives a configuration change.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.wasResumed) {
            val window = requireDialog().window
            window?.setWindowAnimations(R.style.BottomSheetDialogAnimationNoEnter)
        } else {
            viewModel.wasResumed = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnRate.setOnClickListener { viewModel.onRateClick() }
        binding.btnLater.setOnClickListener { viewModel.onLaterClick() }
    }

    /**
     * Every command, CLOSE included, dismisses the sheet once its action has run. Adding a command
     * here without a branch will not compile, because the when must cover every case.
     */
    override fun onCommand(command: Enum<*>, bundle: Bundle?) {
        when (command as AppRateCommand) {
            AppRateCommand.RATE_APP -> NavigationHelper.openStore(requireContext(), bundle)
            AppRateCommand.RATE_WEB -> NavigationHelper.openUrl(requireContext(), bundle)
            AppRateCommand.SUPPORT -> NavigationHelper.openSupport(requireContext(), bundle)
            AppRateCommand.CLOSE -> Unit
        }
        dismiss()
    }

    enum class AppRateCommand {
        SUPPORT,
        RATE_WEB,
        RATE_APP,
        CLOSE
    }
}
