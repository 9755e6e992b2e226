package com.dorbevan.clearvpn.android.presentation.settings.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import animation.LoadingAnimation
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsAppBinding
import extensions.startLoadingAnimation
import navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel

class AppSettingsFragment : BaseFragment<AppSettingsFragment.AppSettingsCommand>() {

    enum class AppSettingsCommand {
        BACK,
        LANG
    }

    private var snackbar: Snackbar? = null
    private var loadingProgress: LoadingAnimation? = null
    /**
     * Both bars are transparent, so content draws under the status bar and the insets listener
     * below pads it back down.
     */
    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    private val viewModel: AppSettingsViewModel by viewModel()

    override fun onCommand(command: AppSettingsCommand, data: Bundle?) {
        when (command) {
            AppSettingsCommand.BACK -> {
                router.navigateBack()
            }
            AppSettingsCommand.LANG -> {
                navigateTo(R.id.to_language, router)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentSettingsAppBinding.bind(inflater.inflate(R.layout.fragment_settings_app, parent, false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeCommands(viewModel)
        viewModel.commands.observe(viewLifecycleOwner) {
            when (it) {
                else -> null
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {

            }
        }
    }

    override fun onDestroy() {
        // Dismissed here so a snackbar still showing is not left attached once the fragment is
        // destroyed.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including coming back from the language sheet, so the view model
        // can refresh each time.
        viewModel.resumeEvent.emitForce(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast holds only because createBinding always returns a FragmentSettingsAppBinding.
        val binding = requireBinding() as FragmentSettingsAppBinding
        // Pads only the top by the status bar height; other sides keep their layout padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.settingsContainer) { _, insets ->
            binding.settingsContainer.updatePadding(
                top = insets.systemWindowInsetTop
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Forces an inset pass, since the listener may be set after insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(view)
        //setup progress view
        loadingProgress = binding.viewAppSettingsProgress.ivLoadingProgress.startLoadingAnimation()

        binding.learnMoreButton.setOnClickListener {
            viewModel.learnMoreClicked()
        }

        binding.termsButton.setOnClickListener {
            // Only toggles the button's selected look; the view model is not told.
            binding.termsButton.isSelected = !binding.termsButton.isSelected
        }

        binding.privacyButton.setOnClickListener {
            viewModel.privacyPolicyClicked()
        }
    }
}
