/*
 * Runs the one-time code screen by wiring its views to SignUpCodeViewModel. Text watchers, the
 * keyboard action and the buttons pass input to the view model. LiveData observers draw the
 * loading overlay, errors, the resend countdown and the back confirmation. Commands from the view
 * model arrive in handleCommand, which maps each Destination to a navigation action or an intent
 * helper. The arguments are handed to the view model before its email is read into the header. The
 * last snackbar and dialog are held in fields so a new error and onDestroyView can dismiss them.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.navactions.ActionGlobalMain
import app.navactions.ActionGlobalPaywall
import app.navigation.ProductsNewFragmentArgs
import app.signup.actions.ResendTimerTickListener
import app.signup.actions.SignUpCodeApplyWatcher
import app.signup.actions.SignUpCodeEditorActionListener
import app.signup.actions.SignUpCodeStateResetWatcher
import app.support.ButtonStyle
import app.support.InsetsAnimationCallback
import app.support.hide
import app.support.openCustomTabWithDefaultColors
import app.support.openSupportRequests
import app.support.openVpnSettings
import app.support.show
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding
import com.google.android.material.snackbar.Snackbar
import navigation.NavigationActions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Enter the one-time code sent to the email of the previous screen (SignUpCodeViewModel); the
 * resend link shows once the countdown to the next code has run out.
 */
class SignUpCodeFragment : BaseFragment<FragmentSignUpCodeBinding, SignUpCodeFragment.Destination>() {

    /**
     * Commands the view model sends; handleCommand has a branch for each, so a new value needs a
     * branch there too.
     */
    enum class Destination { MAIN, PERMISSION, ONBOARDING, PAYWALL, SUPPORT, DEVICES, CLOSE, BACK, VPN_SETTINGS }

    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    val viewModel by viewModel<SignUpCodeViewModel>()

    /**
     * The snackbar on screen now, kept so the next error can replace it rather than stack on it.
     */
    private var snackbar: Snackbar? = null
    /**
     * The last dialog shown, either an error with two buttons or the back confirmation; only this
     * one is dismissed with the view.
     */
    private var dialog: AlertDialog? = null

    /**
     * Enabled from the start, so system back always goes to onBackClicked, which chooses between
     * going back and closing the modal flow.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.onBackClicked()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpCodeBinding =
        FragmentSignUpCodeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        bindViewModel(viewModel, SignUpCodeFragmentArgs.fromBundle(requireArguments()))
        with(binding) {
            tvInputCodeEmailPrefilled.text = viewModel.email
            // The header and the code move up separately while the keyboard opens.
            ViewCompat.setWindowInsetsAnimationCallback(
                root,
                InsetsAnimationCallback(
                    SubHeaderLocationProvider(this),
                    SubHeaderBottomProvider(this),
                    HeaderTopMarginProvider(this),
                    HeaderTranslationSetter(this)
                )
            )
            // Every new view starts with the apply button disabled.
            btnInputCodeApply.isEnabled = false
            // Both watchers get every edit of the same field.
            edtInputCode.addTextChangedListener(SignUpCodeApplyWatcher(this@SignUpCodeFragment))
            edtInputCode.addTextChangedListener(SignUpCodeStateResetWatcher(this@SignUpCodeFragment))
            edtInputCode.setOnEditorActionListener(SignUpCodeEditorActionListener(this@SignUpCodeFragment))
            btnInputCodeApply.setOnClickListener { submitCode() }
            ivBackButton.setOnClickListener { viewModel.onBackClicked() }
            tvSignUpCodeResend.setOnClickListener { viewModel.reloadCode() }
            // One tick listener is built per view and called on each chronometer tick.
            val tick = ResendTimerTickListener(this@SignUpCodeFragment)
            cmSignUpCodeChrono.setOnChronometerTickListener { tick(cmSignUpCodeChrono) }
        }
        // Only the timer part of ResendState is used here.
        viewModel.resendState.observe(viewLifecycleOwner) { showResendState(it.timerState) }
        viewModel.screenState.observe(viewLifecycleOwner) { showScreenState(it) }
        // Any rejected code shows the error label, but the field is marked (activated) only for a
        // Filled banner, which is what submitCode posts for a malformed code.
        viewModel.error.observe(viewLifecycleOwner) { banner ->
            binding.tvInputPassLabelError.show()
            binding.edtInputCode.isActivated = banner.style == ButtonStyle.Filled
        }
        // Only an outlined state clears the error look; onEnter posts outlined, so a fresh screen
        // starts without the mark.
        viewModel.inputState.observe(viewLifecycleOwner) { input ->
            if (input.style == ButtonStyle.Outlined) {
                binding.tvInputPassLabelError.hide()
                binding.edtInputCode.isActivated = false
            }
        }
        // Only the back confirmation draws anything; Idle and Ready events are ignored here.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            if (event is SignUpCodeViewModel.Event.Dialog.BackConfirm) confirmBack(event)
        }
    }

    /** The typed code goes to the view model (the apply button and the keyboard's done). */
    fun submitCode() = viewModel.submitCode(binding.edtInputCode.text.toString())

    /**
     * Running hides the link and counts down to the deadline; Idle stops the chronometer and shows
     * the link. Both the deadline and Chronometer.base use elapsedRealtime, so a deadline of now +
     * 60_000 shows one minute counting down.
     */
    private fun showResendState(timer: SignUpCodeViewModel.ResendTimerState) = with(binding) {
        if (timer is SignUpCodeViewModel.ResendTimerState.Running) {
            tvSignUpCodeResend.hide()
            llSignUpCodeChrono.show()
            cmSignUpCodeChrono.base = timer.deadline
            cmSignUpCodeChrono.isCountDown = true
            cmSignUpCodeChrono.start()
        } else {
            cmSignUpCodeChrono.stop()
            llSignUpCodeChrono.hide()
            tvSignUpCodeResend.show()
        }
    }

    /**
     * The progress overlay shows only while Loading. Idle and Loading stop after that; an Error
     * becomes a dialog when it has a second button, and a snackbar otherwise.
     */
    private fun showScreenState(state: SignUpCodeViewModel.ScreenState) {
        if (state is SignUpCodeViewModel.ScreenState.Loading) binding.viewAuthProgress.root.show() else binding.viewAuthProgress.root.hide()
        if (state !is SignUpCodeViewModel.ScreenState.Error) return
        // The old snackbar is dismissed first so only one error shows at a time.
        snackbar?.dismiss()
        // Among the errors defined, only AccountDeletedError has a nonzero second label, so only
        // it opens a dialog.
        if (state.secondaryActionTextRes != 0) {
            // Two ways out: asked in a dialog.
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(state.messageRes)
                .setPositiveButton(state.actionTextRes) { _, _ -> state.action() }
                .setNegativeButton(state.secondaryActionTextRes) { _, _ -> state.secondaryAction() }
                .show()
        } else {
            // An actionTextRes of 0 means no button; NetworkError and GenericError, for example,
            // show a plain long snackbar.
            snackbar = Snackbar.make(binding.root, state.messageRes, Snackbar.LENGTH_LONG).apply {
                if (state.actionTextRes != 0) setAction(state.actionTextRes) { state.action() }
                show()
            }
        }
    }

    /**
     * The positive button runs the event's action and then the normal back handling; cancel only
     * closes the dialog.
     */
    private fun confirmBack(event: SignUpCodeViewModel.Event.Dialog.BackConfirm) {
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.sign_up_code_back_confirm)
            .setPositiveButton(R.string.sign_up_code_back_confirm_action) { _, _ ->
                event.action()
                // Going through onBackClicked means a modal flow closes and any other flow pops
                // back.
                viewModel.onBackClicked()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Each branch either navigates within the graph or opens something outside the app; the args
     * bundle is used only by PAYWALL, SUPPORT and DEVICES.
     */
    override fun handleCommand(command: Destination, args: Bundle?) {
        when (command) {
            Destination.MAIN -> navController.navigate(ActionGlobalMain())
            Destination.PERMISSION -> NavigationActions.navigate(R.id.action_global_permission, navController)
            Destination.ONBOARDING -> NavigationActions.navigate(R.id.action_global_onboarding, navController)
            Destination.PAYWALL -> {
                // A null bundle falls back to default paywall arguments instead of failing.
                val paywallArgs = args?.let { ProductsNewFragmentArgs.fromBundle(it) } ?: ProductsNewFragmentArgs()
                // Only caller and isOnboarding are carried over; the three middle values are
                // passed as null.
                navController.navigate(ActionGlobalPaywall(paywallArgs.caller, null, null, null, paywallArgs.isOnboarding))
            }
            Destination.SUPPORT -> requireContext().openSupportRequests(args)
            Destination.DEVICES -> requireContext().openCustomTabWithDefaultColors(args)
            Destination.CLOSE -> navController.navigate(R.id.to_close)
            Destination.BACK -> navController.popBackStack()
            Destination.VPN_SETTINGS -> requireContext().openVpnSettings()
        }
    }

    /**
     * Both are dismissed before the view goes, so neither stays on screen after it.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        dialog?.dismiss()
        super.onDestroyView()
    }
}
