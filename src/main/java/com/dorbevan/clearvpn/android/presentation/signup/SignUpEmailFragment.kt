/*
 * Collects an email address for sign-up and routes the user onward through commands. Clicks,
 * keyboard actions and back presses go to the view model, which dispatches a Destination;
 * handleCommand turns that into a navigation action, an external link or a settings screen. The
 * view model's screenState and inputState LiveData drive the progress view, the error snackbar and
 * the email field's error look. A sign-in handler, taken from Koin only if one is defined, is
 * registered in onAttach and reset in onDestroy, and its success and failure callbacks feed the
 * view model. Private extension properties at the end map layout and argument names onto the names
 * this screen uses.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpEmailBinding
import app.navactions.ActionGlobalMain as EmptyAction
import app.navactions.ActionGlobalPaywall as ShortcutDestination
import app.onboarding.SignInHandler as EventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as SignUpEmailArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment.Destination as Command
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs as SignUpPassArgs
import app.support.InsetsAnimationCallback
import app.support.gone
import app.support.isKeyboardVisible
import app.support.openCustomTabWithDefaultColors as openLink
import app.support.openSupportRequests as openSupport
import app.support.openVpnSettings
import app.support.showKeyboard
import app.support.textString
import app.support.ButtonStyle
import app.support.ViewUtils
import app.support.show
import app.model.OauthProvider
import app.signup.actions.SignUpEmailBackClickListener
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutEmailNewBinding
import org.koin.android.ext.android.getKoin

/**
 * Command is an alias of the nested Destination enum, so the base class hands each dispatched
 * value to handleCommand.
 */
class SignUpEmailFragment : BaseFragment<FragmentSignUpEmailBinding, Command>() {

    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    private val viewModelLazy = viewModel<SignUpEmailViewModel>()
    val viewModel: SignUpEmailViewModel get() = viewModelLazy.value

    /**
     * getOrNull yields null when Koin has no EventTracker definition, and every use goes through
     * ?. so registration, Google sign-in and release then do nothing.
     */
    private val tracker by lazy { getKoin().getOrNull<EventTracker>() }

    val authFlow get() = tracker

    val fragmentArgs by navArgs<SignUpEmailArgs>()

    private var snackbar: Snackbar? = null

    // Back press closes the flow when it was opened with a close button, otherwise goes back
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dispatchCommand(
                if (viewModel.showCloseButton) {
                    Command.CLOSE
                } else {
                    Command.BACK
                }
            )
        }
    }

    /**
     * Each value is handled by one branch of handleCommand, and several of those branches read
     * their data from the Bundle sent with the command.
     */
    enum class Destination { CLOSE, BACK, MAIN, SIGN_IN, SIGN_IN_WEB, SIGN_UP_PASS, DEVICES, PERMISSION, ONBOARDING, PAYWALL, SUPPORT, VPN_SETTINGS, SIGN_UP_CODE }

    /** The screen's commands under the name its click callbacks send them by. */
    object Action {
        @JvmField val CLOSE = Destination.CLOSE
        @JvmField val BACK = Destination.BACK
        @JvmField val VPN_SETTINGS = Destination.VPN_SETTINGS
    }

    /**
     * SIGN_IN, SIGN_UP_PASS and PAYWALL parse their arguments with args!!, so those commands must
     * be dispatched with a Bundle or a NullPointerException is thrown.
     */
    override fun handleCommand(command: Command, args: Bundle?) {
        when (command) {
            Command.CLOSE -> navController.navigate(R.id.to_close)
            Command.BACK -> navController.popBackStack()
            Command.MAIN -> navController.navigate(EmptyAction(null, null, null))
            Command.SIGN_IN -> {
                // SignInArgs and SignUpPassArgs are the same type, so the extensions at the end
                // apply: email reads prefilledEmail, showCloseButton reads isModal, source reads
                // caller, and showSkipButton is always false.
                val signInArgs = SignInArgs.fromBundle(args!!)
                navController.navigate(
                    SignUpEmailFragmentDirections.actionGlobalSignIn(
                        signInArgs.email,
                        signInArgs.showCloseButton,
                        signInArgs.showSkipButton,
                        signInArgs.source
                    )
                )
            }
            // Both commands pass the Bundle unchanged to the custom-tab opener, which takes the
            // link from it.
            Command.SIGN_IN_WEB, Command.DEVICES -> requireContext().openLink(args)
            Command.SIGN_UP_PASS -> {
                // The password screen always receives false as its fourth argument, whatever the
                // Bundle holds.
                val passArgs = SignUpPassArgs.fromBundle(args!!)
                navController.navigate(
                    SignUpEmailFragmentDirections.actionSignupEmailToSignupPassword(
                        passArgs.email,
                        passArgs.showCloseButton,
                        passArgs.showSkipButton,
                        false,
                        passArgs.source
                    )
                )
            }
            Command.PERMISSION -> navController.navigate(R.id.action_global_permission)
            Command.ONBOARDING -> navController.navigate(R.id.action_global_onboarding)
            // Only the paywallShortcut value (isOnboarding) is taken from the Bundle; the other
            // four arguments are null.
            Command.PAYWALL -> navController.navigate(
                ShortcutDestination(null, null, null, null, ShortcutArgs.fromBundle(args!!).paywallShortcut)
            )
            Command.SUPPORT -> requireContext().openSupport(args)
            Command.VPN_SETTINGS -> requireContext().openVpnSettings()
            // The code was sent: its screen, with the email and how this one was opened.
            Command.SIGN_UP_CODE -> navController.navigate(R.id.to_sign_up_code, args)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, the callback only receives back presses while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Registering in onAttach, before the view exists, means the handler is ready before the
        // Google button can be tapped; a success sends the request to signInNewToken, an ignore
        // does nothing and a failure goes to updateOutcome.
        authFlow?.register(
            this,
            { request ->
                viewModel.signInNewToken(request)
            },
            {},
            { exception ->
                viewModel.updateOutcome(exception)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding as FragmentSignUpEmailBinding) {
            // Pads the content's top by the status bar or cutout inset; returning CONSUMED stops
            // those insets from reaching the child views.
            ViewCompat.setOnApplyWindowInsetsListener(layoutContent) { _, insets ->
                layoutContent.updatePadding(
                    top = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.displayCutout()
                    ).top
                )
                WindowInsetsCompat.CONSUMED
            }
            // Asks for an insets pass right away so the padding is set on first layout, not only
            // after the next inset change.
            ViewCompat.requestApplyInsets(view)
            // Keyboard animation: the header group and the input group are shifted separately
            ViewCompat.setWindowInsetsAnimationCallback(
                view,
                InsetsAnimationCallback(
                    { ViewUtils.locationY(tvSignUpDescription) },
                    { tvSignUpDescription.bottom },
                    { tvSignUpHeader.marginTop },
                    { headerOffset: Float, contentOffset: Float ->
                        btnClose.translationY = headerOffset
                        // tvSignUpDescription resolves to tvSignUpHeader, so this line and the
                        // next set the same view's offset.
                        tvSignUpHeader.translationY = headerOffset
                        tvSignUpDescription.translationY = headerOffset
                        viewInputEmailContainer.root.translationY = contentOffset
                        layoutDivider.translationY = contentOffset
                        layoutFooter.translationY = contentOffset
                    }
                )
            )

            // btnBack resolves to ivAuthClose, the same view as btnClose, so this listener sits on
            // the close icon.
            btnBack.setOnClickListener(SignUpEmailBackClickListener(this@SignUpEmailFragment))
            btnNext.setOnClickListener { viewModel.updateOutcomeAndCreateAuthRequest(viewInputEmailContainer.edtInputEmail.text.toString()) }
            // Google through the account picker; Apple and Setapp on the web.
            btnSignGoogle.setOnClickListener { authFlow?.signIn(this@SignUpEmailFragment) }
            btnSignApple.setOnClickListener { viewModel.signInWithWeb(OauthProvider.Apple) }
            btnSignSetapp.setOnClickListener { viewModel.signInWithWeb(OauthProvider.Setapp) }

            with(viewInputEmailContainer) {
                edtInputEmail.imeOptions = EditorInfo.IME_ACTION_NEXT
                btnClearEmail.setOnClickListener { edtInputEmail.text = null }
                // Handles both the soft keyboard's Next action and a hardware Enter key; returning
                // true consumes the event so focus does not move on to the next view.
                edtInputEmail.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // A hardware key sends a down and an up event; only ACTION_DOWN, or a null
                        // event from the soft keyboard, submits, so one press gives one request.
                        if (event == null || event.action == KeyEvent.ACTION_DOWN) viewModel.updateOutcomeAndCreateAuthRequest(edtInputEmail.text.toString())
                        true
                    } else {
                        false
                    }
                }
                // Any edit clears both the error and warning state, which is how an
                // invalid-address mark lasts only until the user types.
                edtInputEmail.addTextChangedListener { text ->
                    viewModel.setLayoutErrorState(newLayoutErrorState = false, newLayoutWarningState = false)
                }
                // Clearing through btnClearEmail sets the text to null, and this listener then
                // sees empty text and hides the button again.
                edtInputEmail.addTextChangedListener { text ->
                    btnClearEmail.isVisible = !text.isNullOrEmpty()
                }
                // Prefill the email from the arguments unless the user already typed another one
                fragmentArgs.email?.let {
                    if (it.isNotBlank()) {
                        val currentEmail = edtInputEmail.textString()
                        if (currentEmail.isBlank() || currentEmail == it) {
                            edtInputEmail.setText(it, TextView.BufferType.EDITABLE)
                            // Moves the cursor to the end of the prefilled address; the ?: 0
                            // covers a null text.
                            edtInputEmail.setSelection(edtInputEmail.text?.length ?: 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * btnBack and btnClose resolve to the same view, so two distinct views are enabled here.
     */
    fun enableButtons() {
        with(binding as FragmentSignUpEmailBinding) {
            btnBack.isEnabled = true
            btnNext.isEnabled = true
            btnClose.isEnabled = true
        }
    }

    /**
     * viewLoading resolves to viewAuthProgress, the same view LoadingState shows, so this stops
     * its animation before hiding it.
     */
    fun hideProgress() {
        with((binding as FragmentSignUpEmailBinding).viewLoading) {
            lavF2P.cancelAnimation()
            root.gone()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the view model and the navigation arguments to the base class before the observers
        // below are attached.
        bindViewModel(viewModel, fragmentArgs)
        // Loading shows the progress; an error takes it away and tells why.
        viewModel.screenState.observe(viewLifecycleOwner) { showScreenState(it) }
        // An address that is no email address marks the field.
        viewModel.inputState.observe(viewLifecycleOwner) { showInputState(it) }
    }

    override fun onDestroy() {
        // Resets the sign-in handler registered in onAttach, and dismisses any snackbar so it does
        // not outlive the screen.
        authFlow?.release()
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop this reopens the keyboard when the screen comes back, such as after
        // rotation, because the flag lives in the view model rather than in the view.
        if (viewModel.keyboardWasOpened) requireView().showKeyboard((binding as FragmentSignUpEmailBinding).viewInputEmailContainer.edtInputEmail)
    }

    override fun onStop() {
        super.onStop()
        viewModel.keyboardWasOpened = requireView().isKeyboardVisible()
    }

    /**
     * Inflates without attaching to the container and then binds the resulting view.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpEmailBinding = FragmentSignUpEmailBinding.bind(
        inflater.inflate(R.layout.fragment_sign_up_email, container, false)
    )

    private fun showScreenState(state: SignUpEmailViewModel.ScreenState) {
        val binding = binding
        // Any state other than loading or error only hides the progress view.
        when (state) {
            SignUpEmailViewModel.ScreenState.LoadingState -> {
                binding.viewAuthProgress.root.show()
                binding.viewAuthProgress.lavF2P.playAnimation()
            }
            is SignUpEmailViewModel.ScreenState.ErrorState -> {
                hideProgress()
                enableButtons()
                snackbar?.dismiss()
                // The previous snackbar is dismissed first so at most one is held; an action
                // button is added only when the state has one.
                snackbar = Snackbar.make(binding.root, state.getMessageRes(), Snackbar.LENGTH_LONG).apply {
                    if (state.hasAction()) setAction(state.getActionTextRes()) { state.action() }
                    show()
                }
            }
            else -> hideProgress()
        }
    }

    /** An address that is no email address gives the field its error look until it is edited. */
    private fun showInputState(state: SignUpEmailViewModel.InputState?) {
        // A null state counts as valid, so the activated look and the error label are both
        // cleared.
        val invalid = state?.emailState == ButtonStyle.Filled
        binding.viewInputEmailContainer.edtInputEmail.isActivated = invalid
        binding.viewInputEmailContainer.tvInputEmailLabelError.isVisible = invalid
    }
}

/** The layout's views under the names this screen gives them. */
private val FragmentSignUpEmailBinding.layoutContent get() = clFragmentInputEmail
private val FragmentSignUpEmailBinding.tvSignUpDescription get() = tvSignUpHeader
private val FragmentSignUpEmailBinding.btnClose get() = ivAuthClose
private val FragmentSignUpEmailBinding.btnBack get() = ivAuthClose
private val FragmentSignUpEmailBinding.btnNext get() = btnInputEmailNext
private val FragmentSignUpEmailBinding.layoutDivider get() = tvAuthAlternative
private val FragmentSignUpEmailBinding.layoutFooter get() = llSignUpSso
private val FragmentSignUpEmailBinding.viewLoading get() = viewAuthProgress
private val ItemInputLayoutEmailNewBinding.btnClearEmail get() = ivInputEmailClear

/** The sign-in handler's start (registration with the callbacks) and end. */
private fun EventTracker.register(
    fragment: androidx.fragment.app.Fragment,
    onSuccess: (app.model.OauthSignRequest) -> Unit,
    onIgnore: () -> Unit,
    onFail: (Exception) -> Unit
) = startSignIn(fragment, onSuccess, onIgnore, onFail)

/**
 * Clears what register set up; onDestroy calls it.
 */
private fun EventTracker.release() = reset()

/** A paywall opened from here is shown as part of onboarding. */
private val ShortcutArgs.paywallShortcut get() = isOnboarding

/** The sign-in and password screens' arguments under the names this screen reads them by. */
private val SignUpPassArgs.email get() = prefilledEmail
private val SignUpPassArgs.showCloseButton get() = isModal
/**
 * Always false, whatever the Bundle holds, so neither the sign-in screen nor the password screen
 * opened from here shows a skip button.
 */
private val SignUpPassArgs.showSkipButton get() = false
private val SignUpPassArgs.source get() = caller

/**
 * May be null or blank; onViewCreated prefills the field only when it holds text.
 */
private val SignUpEmailArgs.email get() = prefilledEmail
