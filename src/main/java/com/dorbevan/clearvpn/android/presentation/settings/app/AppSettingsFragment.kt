/*
 * Runs the app settings screen, which shows the current language and the newsletter opt-in and
 * offers account deletion. Clicks go to AppSettingsViewModel, which returns Destination commands,
 * and handleCommand turns each one into a navigation step or a confirm dialog. The state LiveData
 * fills the language subtitle and the newsletter switch, and eventLiveData toggles the progress
 * overlay and shows snackbar messages. The loading animation starts in onViewCreated and is
 * cancelled in onDestroyView, and every onResume emits on retrySignal.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import app.analytics.AppEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import android.animation.ObjectAnimator
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsAppBinding
import app.support.startLoadingAnimation
import app.support.ViewUtils
import app.support.hide
import app.support.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel

class AppSettingsFragment : BaseFragment<FragmentSettingsAppBinding, AppSettingsFragment.Destination>() {

    /**
     * These are the commands the click handlers pass to viewModel.navigate, and handleCommand maps
     * each one to a navigation action or a dialog.
     */
    enum class Destination {
        BACK,
        LANG,
        DELETE,
        WELCOME
    }

    /**
     * The snackbar is held so that onDestroy can dismiss the last one shown.
     */
    private var snackbar: Snackbar? = null
    /**
     * The looping progress animation is held so that onDestroyView can cancel it and drop the
     * reference.
     */
    private var loadingProgress: ObjectAnimator? = null
    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    val viewModel: AppSettingsViewModel by viewModel()

    /**
     * Only DELETE reads data: a "msgResId" entry replaces the dialog message, and a null bundle or
     * a missing key falls back to the default deletion message.
     */
    override fun handleCommand(command: Destination, data: Bundle?) {
        when (command) {
            Destination.BACK -> {
                navController.popBackStack()
            }
            Destination.LANG -> {
                navController.navigate(R.id.to_language)
            }
            // Confirming deletes the account; cancelling only reports the dialog dismissed.
            Destination.DELETE -> ViewUtils.showDialog(
                requireContext(), R.string.settings_account_deletion_title,
                data?.getInt("msgResId", R.string.settings_account_deletion_msg) ?: R.string.settings_account_deletion_msg,
                R.string.settings_account_deletion_action_delete, R.string.settings_account_deletion_action_cancel,
                DeleteAccountAction(this), OpenSettingsAction(this)
            )
            // This is a global action, so it can be reached from this destination without a direct
            // link in the graph.
            Destination.WELCOME -> navController.navigate(R.id.action_global_welcome)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSettingsAppBinding {
        // With attachToRoot set to false, the returned root is not yet added to parent.
        return FragmentSettingsAppBinding.bind(inflater.inflate(R.layout.fragment_settings_app, parent, false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
        viewModel.commands.observe(viewLifecycleOwner) {
            when (it) {
                else -> null
            }
        }

        // A null state leaves the subtitle and the switch as they were.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                binding.tvAppSettingsLangSubtitle.text = it.currentLocaleName
                binding.switchAppSettingsNewsletter.isChecked = it.personalInfo.marketingOptIn
            }
        }
        // The progress shows while the profile loads or a change is saved; an error message is
        // shown in a snackbar.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            if (event == AppSettingsViewModel.AppSettingsEvent.LoadingEvent) binding.viewAppSettingsProgress.root.show()
            else binding.viewAppSettingsProgress.root.hide()
            // Each message replaces the stored reference, and an earlier snackbar is not dismissed
            // here.
            if (event is AppSettingsViewModel.AppSettingsEvent.AppSettingsMessage) {
                snackbar = Snackbar.make(requireView(), event.messageRes, Snackbar.LENGTH_LONG).also { it.show() }
            }
        }
    }

    /**
     * A snackbar still on screen is dismissed when the fragment is destroyed.
     */
    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        loadingProgress?.cancel()
        loadingProgress = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume emits Unit on retrySignal, including a return from the language screen.
        viewModel.retrySignal.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // The status bar colour is transparent, so the container is padded by the top inset to
        // keep its content below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clAppSettingsContainer) { _, insets ->
            binding.clAppSettingsContainer.updatePadding(
                top = insets.systemWindowInsetTop
            )
            insets
        }
        // This asks for insets to be dispatched now, so the listener runs for the current window.
        ViewCompat.requestApplyInsets(view)
        //setup progress view
        loadingProgress = binding.viewAppSettingsProgress.ivLoadingProgress.startLoadingAnimation()

        binding.ivAppSettingsClose.setOnClickListener {
            viewModel.navigate(Destination.BACK)
        }

        binding.clAppSettingsLang.setOnClickListener {
            // The click is tracked before navigation is requested.
            viewModel.analyticsPipe.track(AppEvent.LanguageClicked)
            viewModel.navigate(Destination.LANG)
        }

        binding.switchAppSettingsNewsletter.setOnClickListener {
            // A click (not a state change) saves, so showing the stored value saves nothing.
            viewModel.updateNewsletter(binding.switchAppSettingsNewsletter.isChecked)
        }

        binding.tvAppSettingsDeleteAcc.setOnClickListener {
            // The confirm dialog is not shown here; handleCommand shows it when DELETE arrives.
            viewModel.deleteAccountClicked()
        }
    }
}
