/*
 * Runs an email-and-password sign-in screen. It checks the input locally, then passes the
 * credentials to the view model's sign-in use case and keeps the returned subscription in the view
 * model. Click handlers call the view model, which sends Command values; handleCommand, the base
 * class override, turns each Command and its optional Bundle into a navController move, a custom
 * tab or a system screen. Results come back through the view model's errors and state LiveData,
 * which onActivityCreated observes. onAttach starts an OAuth flow through trackerProvider and
 * onDestroy resets it, while onStop and onStart keep keyboard visibility across the stop in
 * wasKeyboardVisible.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.SignInNewBinding
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordArgs
import app.model.SignInRequest
import navigation.NavigationActions as NavigationUtils
import app.onboarding.SignInHandler as TrackerProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as PaywallArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs as SignInNewFragmentArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as SignUpEmailArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordArgs
import app.usecase.addTo as register
import app.support.InsetsAnimationCallback as InsetsListener
import app.support.openCustomTabWithDefaultColors
import app.support.ViewUtils
import app.support.openSupportRequests
import app.support.openVpnSettings
import app.support.setSpannedText
import com.dorbevan.clearvpn.android.presentation.forgot.hideKeyboardOnFocusLost

class SignInNewFragment : BaseFragment<SignInNewBinding, SignInNewFragment.Command>() {

    companion object {
        /**
         * Returns the base class's binding. Every view access in this file goes through this
         * helper, either directly or through a local copy of its result.
         */
        fun requireBinding(fragment: SignInNewFragment): SignInNewBinding {
            return fragment.binding
        }
    }

    /**
     * Both system bars are transparent, so the content draws behind them. The insets listener in
     * onViewCreated then pads the content back into view.
     */
    override var statusBarColor: Int = R.color.transparent

    override var navigationBarColor: Int = R.color.transparent

    val viewModel: SignInViewModel by viewModel()
    private val trackerProvider: TrackerProvider by inject()

    private val args: SignInNewFragmentArgs by navArgs()
    /**
     * Enabled from construction, so it takes every back press while registered. closeOnBack
     * chooses between leaving the whole flow (CLOSE) and popping one screen (BACK).
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.sendCommand(if (viewModel.closeOnBack) Command.CLOSE else Command.BACK)
        }
    }
    /**
     * Dismissed in onDestroy if it holds a value.
     */
    var snackbar: Snackbar? = null

    val isRootFragment: Boolean
        get() = false

    val shouldHideBottomMenu: Boolean
        get() = false


    /**
     * Each value is handled in handleCommand. FORGOT, SIGN_UP_EMAIL, SIGN_UP_PASSWORD and PAYWALL
     * need a non-null Bundle.
     */
    enum class Command {
        FORGOT,
        SIGN_IN_WEB,
        SIGN_UP_EMAIL,
        SIGN_UP_PASSWORD,
        MAIN,
        BACK,
        CLOSE,
        DEVICES,
        PERMISSION,
        ONBOARDING,
        PAYWALL,
        SUPPORT,
        VPN_SETTINGS
    }

    /**
     * The args parameter hides the navArgs property here. The `!!` reads throw
     * NullPointerException when a Command that needs a Bundle arrives without one.
     */
    override fun handleCommand(command: Command, args: Bundle?) {
        when (command as Command) {
            Command.FORGOT -> {
                val forgotPasswordArgs = ForgotPasswordArgs.fromBundle(args!!)
                navController.navigate(
                    SignInPrefilledEvent(
                        forgotPasswordArgs.caller,
                        forgotPasswordArgs.prefilledEmail
                    )
                )
            }

            // Both commands open a custom tab, passing the Bundle through as it is, which may be
            // null.
            Command.SIGN_IN_WEB, Command.DEVICES -> requireContext().openCustomTabWithDefaultColors(
                args
            )

            Command.SIGN_UP_EMAIL -> {
                val signUpEmailArgs = SignUpEmailArgs.fromBundle(args!!)
                navController.navigate(
                    SignUpEmailEvent(
                        signUpEmailArgs.isModal,
                        signUpEmailArgs.isForDiia,
                        signUpEmailArgs.caller,
                        signUpEmailArgs.prefilledEmail
                    )
                )
            }

            Command.SIGN_UP_PASSWORD -> {
                val signUpPasswordArgs = SignUpPasswordArgs.fromBundle(args!!)
                // The fourth argument is fixed to false here, whatever the incoming bundle holds.
                navController.navigate(
                    SignUpPasswordEvent(
                        signUpPasswordArgs.email,
                        signUpPasswordArgs.closeOnBack,
                        signUpPasswordArgs.forwardedFlag,
                        false,
                        signUpPasswordArgs.caller
                    )
                )
            }

            // Passes three nulls, so the done event carries no extra data.
            Command.MAIN -> navController.navigate(SignInDone(null, null, null))
            Command.BACK -> navController.popBackStack()
            Command.CLOSE -> NavigationUtils.navigate(R.id.to_close, navController)
            Command.PERMISSION -> NavigationUtils.navigate(R.id.action_global_permission, navController)
            Command.ONBOARDING -> NavigationUtils.navigate(R.id.action_global_onboarding, navController)
            Command.PAYWALL -> {
                // Only isOnboarding is read from the bundle; the paywall event gets null for every
                // other argument.
                val paywallArgs = PaywallArgs.fromBundle(args!!)
                navController.navigate(
                    PaywallEvent(null, null, null, null, paywallArgs.isOnboarding)
                )
            }

            Command.SUPPORT -> requireContext().openSupportRequests(args)
            Command.VPN_SETTINGS -> requireContext().openVpnSettings()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SignInNewBinding {
        return SignInNewBinding.inflate(inflater, container, false)
    }

    /**
     * bindViewModel receives the navigation args before any observer is attached. Both observers
     * are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, args)

        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            val binding = requireBinding(this)
            // The activated state flags a field as invalid. Each flag is set from the latest
            // Errors value, so posting a fresh Errors() clears both.
            binding.viewSignInEmailContainer.edtInputEmail.isActivated =
                errors.emailError is EmailValidationResult.Invalid
            binding.viewSignInPassContainer.edtInputPass.isActivated =
                errors.passwordError is EmailValidationResult.Invalid
        }
        // submitCredentials posts Loading; any other state, including errors, hides the progress
        // view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state !is SignInViewModel.State.Loading) hideProgress()
        }
    }

    /**
     * Registering with this fragment as lifecycle owner removes the callback when the fragment is
     * destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Three callbacks are passed. The first runs the OAuth sign-in use case with the received
        // request and registers its subscription. The second does nothing. The third maps a
        // failure to a state: OAuthError becomes an actionable error and any other exception
        // becomes Generic. postValue lets these callbacks run off the main thread.
        trackerProvider.startSignIn(
            this,
            { oauthSignRequest ->
                viewModel.subscriptions.register(
                    viewModel.oauthSignInUseCase.execute(OAuthSignInCallback(oauthSignRequest, viewModel))
                )
            },
            {},
            { error: Exception ->
                viewModel.state.postValue(
                    if (error is OAuthError) {
                        SignInViewModel.State.Error.Actionable(OAuthErrorAction(viewModel))
                    } else {
                        SignInViewModel.State.Error.Generic
                    }
                )
            }
        )
    }

    override fun onDestroy() {
        // The tracker is reset before super.onDestroy, matching the startSignIn call made in
        // onAttach.
        trackerProvider.reset()
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Reopens the keyboard only if it was showing at the last onStop. For example, if the user
        // was typing a password when the app went to the background, the keyboard comes back on
        // the password field.
        if (!viewModel.wasKeyboardVisible) return
        val binding = requireBinding(this)
        val editText = if (binding.viewSignInPassContainer.edtInputPass.isFocused) {
            binding.viewSignInPassContainer.edtInputPass
        } else {
            binding.viewSignInEmailContainer.edtInputEmail
        }
        val decorView = requireView()
        ViewUtils.showKeyboard(decorView, editText)
    }

    override fun onStop() {
        super.onStop()
        // Records the keyboard state so the matching onStart can restore it.
        val decorView = requireView()
        viewModel.wasKeyboardVisible = ViewUtils.isKeyboardVisible(decorView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding(this)
        // Pads the content by the top and bottom system bar insets. It returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.layoutSignInContent,
            { _, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.layoutSignInContent.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                windowInsets
            }
        )
        // The first three lambdas report the header's Y location, its bottom edge and its top
        // margin, using 0 when the layout params carry no margins. The last lambda applies the two
        // translations it receives: the button and header follow insetsTranslation, the subtitle
        // and text buttons follow marginTranslation, and the bottom decor moves the opposite way.
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            InsetsListener(
                { ViewUtils.locationY(binding.tvSignInHeader) },
                { binding.tvSignInHeader.bottom },
                {
                    (binding.tvSignInHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                },
                { insetsTranslation, marginTranslation ->
                    binding.btnSignIn.translationY = insetsTranslation
                    binding.tvSignInHeader.translationY = insetsTranslation
                    binding.tvSignInSubtitle.translationY = marginTranslation
                    binding.btnSignUp.translationY = marginTranslation
                    binding.btnForgot.translationY = marginTranslation
                    binding.viewBottomDecor.translationY = -insetsTranslation
                    binding.ivBottomDecor.translationY = -insetsTranslation
                }
            )
        )
        binding.btnSignIn.setOnClickListener { onSignInClick() }
        binding.btnSignUp.setOnClickListener { onSignUpClick() }
        binding.btnForgot.setOnClickListener { onForgotClick() }
        binding.btnSupport.setOnClickListener { onSupportClick() }
        binding.btnTerms.setOnClickListener { onTermsClick() }
        binding.btnBack.setOnClickListener { onBackClick() }
        binding.tvSignInFooter.setSpannedText(
            R.string.sign_in_suggestion_prefix,
            R.string.sign_in_suggestion_suffix_span,
            {
                // Runs when the footer span is tapped. It reads the current email so sign-up can
                // continue from it.
                var emailInput = ViewUtils.textString(
                    requireBinding(this).viewSignInEmailContainer.edtInputEmail
                )
                // An invalid address is dropped so sign-up starts with an empty email step
                emailInput = when (viewModel.credentialsValidator.validateEmail(emailInput)) {
                    EmailValidationResult.Valid -> emailInput
                    EmailValidationResult.Invalid -> ""
                }
                // Clears the state and field errors so this screen comes back clean after
                // returning from sign-up.
                viewModel.state.postValue(SignInViewModel.State.Idle)
                viewModel.errors.postValue(SignInViewModel.Errors())
                // Only an address the validator accepts is non-empty here. Such an address jumps
                // straight to the password step, with true as the fourth argument; otherwise
                // sign-up starts at the email step with an empty email.
                if (emailInput.isNotEmpty()) {
                    viewModel.navigateTo(
                        Command.SIGN_UP_PASSWORD,
                        SignUpPasswordArgs(
                            emailInput,
                            viewModel.closeOnBack,
                            viewModel.forwardedFlag,
                            true,
                            viewModel.caller
                        ).toBundle()
                    )
                } else {
                    viewModel.navigateTo(
                        Command.SIGN_UP_EMAIL,
                        SignUpEmailArgs(
                            viewModel.closeOnBack,
                            viewModel.forwardedFlag,
                            viewModel.caller,
                            emailInput
                        ).toBundle()
                    )
                }
            })
        binding.viewSignInEmailContainer.run {
            edtInputEmail.hideKeyboardOnFocusLost()
            // NEXT on the email field and DONE on the password field give each one its own editor
            // action.
            edtInputEmail.imeOptions = EditorInfo.IME_ACTION_NEXT
            ivClearEmail.setOnClickListener { edtInputEmail.text?.clear() }
            edtInputEmail.setOnEditorActionListener(SignInEmailEditorListener(this@SignInNewFragment))
            edtInputEmail.addTextChangedListener(SignInEmailWatcher(this@SignInNewFragment))
            edtInputEmail.addTextChangedListener(EmailWatcher(this, this@SignInNewFragment))
            // The prefilled email is applied only when it is not blank and the field is blank or
            // already holds it, so text the user typed is kept. The cursor is then placed at the
            // end.
            args.prefilledEmail?.let { email ->
                if (!email.isBlank()) {
                    val currentText = ViewUtils.textString(edtInputEmail)
                    if (currentText.isBlank() || currentText == email) {
                        edtInputEmail.setText(email, TextView.BufferType.EDITABLE)
                        edtInputEmail.setSelection(edtInputEmail.text?.length ?: 0)
                    }
                }
            }
        }
        binding.viewSignInPassContainer.run {
            // The password starts masked. ivShowPass swaps between masked and plain text (null),
            // then puts the cursor back at the end.
            edtInputPass.transformationMethod = PasswordTransformation
            edtInputPass.hideKeyboardOnFocusLost()
            edtInputPass.imeOptions = EditorInfo.IME_ACTION_DONE
            ivClearPass.setOnClickListener { edtInputPass.text?.clear() }
            ivShowPass.setOnClickListener {
                edtInputPass.transformationMethod =
                    if (edtInputPass.transformationMethod == PasswordTransformation) null else PasswordTransformation
                edtInputPass.setSelection(edtInputPass.text?.length ?: 0)
            }
            edtInputPass.setOnEditorActionListener(SignInPasswordEditorListener(this@SignInNewFragment))
            edtInputPass.addTextChangedListener(SignInPasswordWatcher(this@SignInNewFragment))
            edtInputPass.addTextChangedListener(PasswordWatcher(this))
        }
    }

    private fun onBackClick() {
        // Routes the on-screen back button through the same callback as the system back press, so
        // both behave the same way.
        callback.handleOnBackPressed()
    }

    private fun onSignInClick() {
        submitCredentials()
    }

    /**
     * Validates both fields, posts the results and stops if either is invalid; only then does it
     * show Loading and start the use case.
     */
    fun submitCredentials() {
        val binding = requireBinding(this)
        val emailInput = ViewUtils.textString(binding.viewSignInEmailContainer.edtInputEmail)
        val passwordInput = ViewUtils.textString(binding.viewSignInPassContainer.edtInputPass)
        // The email goes through emailValidator, while the footer span uses validateEmail.
        val emailResult = viewModel.credentialsValidator.emailValidator.validate(emailInput)
        // Passwords need at least eight characters
        val passwordResult = if (passwordInput.length >= 8) {
            EmailValidationResult.Valid
        } else {
            EmailValidationResult.Invalid
        }
        val (emailError, passwordError) = Pair(emailResult, passwordResult)

        // Errors are posted even when both fields are valid, which clears flags left from an
        // earlier attempt.
        viewModel.errors.postValue(
            SignInViewModel.Errors(
                emailError = emailError,
                passwordError = passwordError
            )
        )
        if (emailError is EmailValidationResult.Invalid || passwordError is EmailValidationResult.Invalid) return

        viewModel.state.postValue(
            SignInViewModel.State.Loading
        )
        // The subscription is registered in the view model's subscriptions, and the outcome
        // arrives through the success and error callbacks.
        viewModel.subscriptions.register(
            viewModel.signInUseCase.execute(
                SignInRequest(emailInput, passwordInput),
                SignInSuccessCallback(viewModel),
                SignInErrorCallback(viewModel)
            )
        )
    }

    private fun onForgotClick() {
        // Passes the raw email text, without validation, so the view model can prefill the
        // forgot-password flow.
        viewModel.onForgotPasswordClick(
            ViewUtils.textString(requireBinding(this).viewSignInEmailContainer.edtInputEmail)
        )
    }

    fun hideProgress() {
        // Stops the animation before hiding the progress root.
        requireBinding(this).viewSignInProgress.also {
            it.progressView.stopAnimation()
            ViewUtils.hide(it.root)
        }
    }

    private fun onSignUpClick() {
        viewModel.onSignUpClick()
    }

    private fun onSupportClick() {
        // Unlike the other handlers, this sends the Command directly instead of calling a view
        // model method.
        viewModel.sendCommand(Command.SUPPORT)
    }

    private fun onTermsClick() {
        viewModel.onTermsClick()
    }

}
