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
import destinations.EmptyAction
import destinations.ShortcutDestination
import app.analytics.EventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as SignUpEmailArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel
import signup.SignUpPassArgs
import app.insets.InsetsListener
import app.support.gone
import util.hideImeOnDone
import util.isKeyboardOpened
import util.openLink
import util.openSupport
import app.support.openVpnSettings
import util.setSuggestionOnClickListener
import app.support.showKeyboard
import app.support.textString

class SignUpEmailFragment : BaseFragment() {

    override var statusBarColor: Int = R.color.transparent
    override var navigationBarColor: Int = R.color.transparent

    private val viewModelLazy = viewModel<SignUpEmailViewModel>()
    val viewModel get() = viewModelLazy.value

    private val tracker by inject<EventTracker>()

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

    enum class Command { CLOSE, BACK, MAIN, SIGN_IN, SIGN_IN_WEB, SIGN_UP_PASS, DEVICES, PERMISSION, ONBOARDING, PAYWALL, SUPPORT, VPN_SETTINGS }

    override fun handleCommand(command: Enum<*>, args: Bundle?) {
        // Only this fragment's Command values may be dispatched here; any other enum type throws
        // ClassCastException at this cast.
        when (command as Command) {
            Command.CLOSE -> navController.navigate(R.id.to_close)
            Command.BACK -> navController.popBackStack()
            Command.MAIN -> navController.navigate(EmptyAction(null, null, null))
            Command.SIGN_IN -> {
                // SIGN_IN must be dispatched with a bundle; a null args throws here.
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
            Command.SIGN_IN_WEB, Command.DEVICES -> requireContext().openLink(args)
            Command.SIGN_UP_PASS -> {
                // SIGN_UP_PASS must carry a bundle. The password screen is always opened with its
                // fourth argument set to false, whatever the incoming args say.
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
            // PAYWALL requires a bundle holding the shortcut args; a null args throws.
            Command.PAYWALL -> navController.navigate(
                ShortcutDestination(null, null, null, null, ShortcutArgs.fromBundle(args!!).paywallShortcut)
            )
            Command.SUPPORT -> requireContext().openSupport(args)
            Command.VPN_SETTINGS -> requireContext().openVpnSettings()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, so the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Registered on attach and released in onDestroy, so auth results reach the view model for
        // the fragment's whole lifetime. The success callback requests a new token, and failures
        // become an outcome.
        authFlow.register(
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
            ViewCompat.setOnApplyWindowInsetsListener(layoutContent) { _, insets ->
                layoutContent.updatePadding(
                    top = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.displayCutout()
                    ).top
                )
                // Consuming the insets stops child views from applying the same top inset a second
                // time.
                WindowInsetsCompat.CONSUMED
            }
            // Asks for a fresh insets pass so the listener also runs when the view is already
            // attached.
            ViewCompat.requestApplyInsets(view)
            // Keyboard animation: the header group and the input group are shifted separately
            ViewCompat.setWindowInsetsAnimationCallback(
                view,
                InsetsListener(
                    { tvSignUpDescription.bottom },
                    { tvSignUpHeader.marginTop },
                    { headerOffset: Float, contentOffset: Float ->
                        btnClose.translationY = headerOffset
                        // The header views move together by headerOffset, and the input, divider
                        // and footer move by contentOffset, so the two groups can shift by
                        // different amounts while the keyboard animates.
                        tvSignUpHeader.translationY = headerOffset
                        tvSignUpDescription.translationY = headerOffset
                        viewInputEmailContainer.root.translationY = contentOffset
                        btnEmailSuggestion.translationY = contentOffset
                        layoutDivider.translationY = contentOffset
                        layoutFooter.translationY = contentOffset
                    }
                )
            )

            btnBack.setOnClickListener { viewModel.dispatchCommand(Command.BACK) }
            // The Next button and the keyboard action both send the raw field text for validation
            // and auth request creation.
            btnNext.setOnClickListener { viewModel.updateOutcomeAndCreateAuthRequest(viewInputEmailContainer.edtInputEmail.text.toString()) }
            btnSkip.setOnClickListener { viewModel.dispatchCommand(Command.MAIN) }
            btnEmailSuggestion.setOnClickListener {
                // Copies the suggested address into the field and focuses it so the user can keep
                // editing.
                viewInputEmailContainer.edtInputEmail.setText(btnEmailSuggestion.text)
                viewInputEmailContainer.edtInputEmail.requestFocus()
            }
            btnClose.setOnClickListener { viewModel.dispatchCommand(Command.CLOSE) }

            tvSignInFooter.setSuggestionOnClickListener(
                R.string.sign_up_suggestion_prefix,
                R.string.sign_up_suggestion_suffix_span
            ) {
                viewModel.navigateWithEmailSuggestion(viewInputEmailContainer.edtInputEmail.textString())
            }

            with(viewInputEmailContainer) {
                edtInputEmail.hideImeOnDone()
                // Assigned after hideImeOnDone, so NEXT is the action the keyboard finally shows.
                edtInputEmail.imeOptions = EditorInfo.IME_ACTION_NEXT
                btnClearEmail.setOnClickListener { edtInputEmail.text = null }
                edtInputEmail.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                        viewModel.updateOutcomeAndCreateAuthRequest(edtInputEmail.text.toString())
                        true
                    } else {
                        false
                    }
                }
                // Any edit clears both the error and the warning state, so a stale validation
                // message never stays next to changed text.
                edtInputEmail.addTextChangedListener { text ->
                    viewModel.setLayoutErrorState(newLayoutErrorState = false, newLayoutWarningState = false)
                }
                // The clear button is shown only while the field holds text.
                edtInputEmail.addTextChangedListener { text ->
                    btnClearEmail.isVisible = !text.isNullOrEmpty()
                }
                // Prefill the email from the arguments unless the user already typed another one
                fragmentArgs.email?.let {
                    if (it.isNotBlank()) {
                        val currentEmail = edtInputEmail.textString()
                        // When the view is recreated with the user's own text restored, that text
                        // is kept. It is overwritten only when the field is empty or already
                        // equals the argument.
                        if (currentEmail.isBlank() || currentEmail == it) {
                            edtInputEmail.setText(it, TextView.BufferType.EDITABLE)
                            // Puts the cursor after the prefilled text. Falls back to 0 if the
                            // text is null.
                            edtInputEmail.setSelection(edtInputEmail.text?.length ?: 0)
                        }
                    }
                }
            }
        }
    }

    fun enableButtons() {
        with(binding as FragmentSignUpEmailBinding) {
            btnBack.isEnabled = true
            btnNext.isEnabled = true
            btnSkip.isEnabled = true
            btnClose.isEnabled = true
        }
    }

    fun hideProgress() {
        with((binding as FragmentSignUpEmailBinding).viewLoading) {
            animationView.e()
            root.gone()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, fragmentArgs)
        // Every loading emission hides the progress view, whatever value it carries.
        viewModel.loadingState.observe(viewLifecycleOwner) { hideProgress() }
        // Every outcome, success or failure, re-enables the four navigation buttons.
        viewModel.outcome.observe(viewLifecycleOwner) { enableButtons() }
    }

    override fun onDestroy() {
        // Pairs with the register call in onAttach.
        authFlow.release()
        // Dismissed so a pending snackbar does not outlive the fragment.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Restores the keyboard only if it was open when the fragment last stopped. The flag lives
        // in the view model, so it survives view recreation.
        if (viewModel.keyboardWasOpened) requireView().showKeyboard((binding as FragmentSignUpEmailBinding).viewInputEmailContainer.edtInputEmail)
    }

    override fun onStop() {
        super.onStop()
        // Read in onStop, while the view still exists, so the next onStart can reopen the
        // keyboard.
        viewModel.keyboardWasOpened = requireView().isKeyboardOpened
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpEmailBinding = FragmentSignUpEmailBinding.bind(
        inflater.inflate(R.layout.fragment_sign_up_email, container, false)
    )

    override val isLightStatusBar: Boolean = false
    override val isLightNavigationBar: Boolean = false
}
