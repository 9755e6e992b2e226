/*
 * Shows the sign-up password step: it inflates the binding, pads the content for system bars and
 * moves views as the keyboard insets animate, and sets up the password field. Taps, system back
 * and typing are forwarded to the view model, which reports loading state and error messages
 * through LiveData. The view model also sends Command values, sometimes with a Bundle, and
 * handleCommand turns each one into a navigation call or opens an outside screen. Whether the
 * keyboard was open is saved in the view model in onStop and read back in onStart.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import base.BaseFragment
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpPasswordBinding
import app.support.InsetsAnimationCallback as InsetsListener
import com.dorbevan.clearvpn.android.presentation.signin.PasswordTransformation as PasswordMaskTransformation
import app.support.hide
import app.support.openCustomTabWithDefaultColors as navigateToDevices
import app.support.openSupportRequests as navigateToSupport
import app.support.showKeyboard
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordArgs
import app.navactions.ActionGlobalMain as MainDirection
import com.dorbevan.clearvpn.android.presentation.signin.PaywallEvent as SubscriptionDirection
import app.support.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs

/**
 * BaseFragment is parameterised with the generated binding and this fragment's own Command enum.
 */
class SignUpPasswordFragment : BaseFragment<FragmentSignUpPasswordBinding, SignUpPasswordFragment.Command>() {

    val viewModel: SignUpPasswordViewModel by viewModel()
    /**
     * Read twice: for the email prefill in onViewCreated and when the view model is bound.
     */
    private val args by navArgs<SignUpPasswordArgs>()
    /**
     * Keeps the last snackbar so a new error can dismiss the old one and onDestroy can dismiss
     * what is left.
     */
    private var snackbar: Snackbar? = null

    /**
     * Enabled from creation, so system back never pops directly; the view model decides the
     * outcome through its commands.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    /**
     * Transparent bars let content draw behind them; the insets listener below pads the content so
     * it stays clear of the bars.
     */
    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    val isLightStatusBar: Boolean get() = false
    val isLightNavigationBar: Boolean get() = false

    /**
     * attachToParent is false because the fragment framework adds the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpPasswordBinding {
        return FragmentSignUpPasswordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Pads clContent by the system bar insets and returns the insets unconsumed, so later
        // listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(clContent) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            clContent.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        // Asks for an insets pass so the listener also runs for a view that is already attached.
        ViewCompat.requestApplyInsets(view)

        // The header moves by the first offset, the input group by the second one
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            InsetsListener(
                { ViewUtils.locationY(this.tvSignUpPassHeader) },
                {
                    // The first lambda gives the header's Y from ViewUtils.locationY, this one its
                    // bottom edge, and the next its top margin, which is 0 when the layout params
                    // have no margins.
                    this.tvSignUpPassHeader.bottom
                },
                {
                    (this.tvSignUpPassHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                },
                { bottom, top ->
                    backButton.translationY = bottom
                    tvSignUpPassHeader.translationY = bottom

                    // Only translationY changes, so layout positions stay fixed and the group
                    // returns to place when the offset is 0.
                    tvInputPasswordEmailPrefilled.translationY = top
                    viewInputPasswordContainer.root.translationY = top
                    btnContinue.translationY = top
                }
            )
        )

        // Goes through the same view model call as system back.
        backButton.setOnClickListener {
            viewModel.onBackClick()
        }
        btnContinue.setOnClickListener(BackClickListener(this@SignUpPasswordFragment, this))

        // The text is built from the prefix string plus a clickable suffix span; tapping the span
        // asks the view model to switch to sign-in.
        tvSignInFooter.setTextWithClickableSuffix(
            baseStringId = R.string.sign_up_suggestion_prefix,
            linkStringId = R.string.sign_up_suggestion_suffix_span
        ) {
            viewModel.onSignInClick()
        }
        // Shown only for a non-null, non-blank email; otherwise the prefilled view is left as laid
        // out. Tapping its suffix goes back, as the back button does.
        args.email?.let { email ->

            if (email.isBlank()) return@let
            tvInputPasswordEmailPrefilled.setPrefixWithClickableSuffix(
                firstPartText = email,
                secondPartText = tvInputPasswordEmailPrefilled.context.getString(R.string.sign_up_prefill_suffix_span)
            ) {
                viewModel.onBackClick()
            }

        }
        viewInputPasswordContainer.let { container ->
            container.edtInputPass.transformationMethod = PasswordMaskTransformation
            container.edtInputPass.setFirstMoveToEndOnFocusBehaviour()

            // Gives the keyboard a Done action, which PasswordEditorActionListener receives.
            container.edtInputPass.imeOptions = EditorInfo.IME_ACTION_DONE
            // A null transformation shows plain text, so each tap swaps between masked and
            // visible.
            container.ivTogglePassword.setOnClickListener {
                container.edtInputPass.transformationMethod =
                    if (container.edtInputPass.transformationMethod == null) PasswordMaskTransformation else null
            }
            container.ivClearPassword.setOnClickListener {
                // Clearing the text is a change, so both text watchers below run.
                container.edtInputPass.text?.clear()
            }
            container.edtInputPass.setOnEditorActionListener(
                PasswordEditorActionListener(this@SignUpPasswordFragment, container)
            )
            // Two watchers are registered, and the field calls them in the order they were added.
            container.edtInputPass.addTextChangedListener(EmailInputWatcher(this@SignUpPasswordFragment))
            container.edtInputPass.addTextChangedListener(
                PasswordInputWatcher(
                    this@SignUpPasswordFragment,
                    container
                )
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the views exist before any observer writes to them.
        bindViewModel(viewModel, args)
        // Disables Continue while loading, so it cannot be pressed again mid-request.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnContinue.isEnabled = !isLoading
        }
        // Only one error snackbar is on screen at a time: the previous one is dismissed first.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            snackbar?.dismiss()
            snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).also { it.show() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        // Shows the keyboard again if it was open when the screen was stopped
        if (!viewModel.keyboardWasVisible) return
        requireView().showKeyboard(binding.viewInputPasswordContainer.edtInputPass)
    }

    override fun onStop() {
        super.onStop()
        // hideKeyboard's result is saved in the view model, which outlives this view, so onStart
        // can reopen the keyboard later.
        viewModel.keyboardWasVisible = requireView().hideKeyboard()
    }

    override fun onDestroy() {
        // Dismissed before super so no snackbar stays attached to a destroyed fragment.
        snackbar?.dismiss()
        super.onDestroy()
    }

    /**
     * SIGN_IN, SIGN_UP_EMAIL, FORGOT and PAYWALL need a non-null bundle and throw
     * NullPointerException without one; SUPPORT and DEVICES pass data on as it is, even when null.
     */
    override fun handleCommand(command: Command, data: Bundle?) {
        when (command as Command) {
            Command.SIGN_IN -> {
                // Parses the bundle into args and forwards their four fields unchanged.
                ResetPasswordArgs.fromBundle(data!!).run {
                    navController().navigate(
                        ResetPasswordDirection(
                            isBackVisible = this.isBackVisible,
                            isCloseVisible = this.isCloseVisible,
                            caller = this.caller,
                            entryType = this.entryType
                        )
                    )

                }
            }
            Command.SIGN_UP_EMAIL -> {
                ResetPasswordArgs.fromBundle(data!!).run {
                    navController().navigate(
                        SignInDirection(
                            isBackVisible = this.isBackVisible,
                            isCloseVisible = this.isCloseVisible,
                            caller = this.caller,
                            entryType = this.entryType
                        )
                    )
                }
            }
            Command.FORGOT -> {
                // The class loader is set before reading; a missing key yields null, so a bundle
                // holding only "caller" navigates with a null email.
                data!!.classLoader = ForgotPasswordArgs::class.java.classLoader
                val caller = if (data.containsKey("caller")) data.getString("caller") else null
                val email = if (data.containsKey("prefilledEmail")) data.getString("prefilledEmail") else null
                navController().navigate(
                    SignUpDirection(
                        caller = caller,
                        email = email
                    )
                )
            }
            Command.PAYWALL -> {
                // Only isOnboarding is forwarded; the first four arguments are null.
                ShortcutArgs.fromBundle(data!!).run {
                    navController().navigate(
                        SubscriptionDirection(null, null, null, null, this.isOnboarding)
                    )
                }
            }
            Command.SUPPORT -> {
                requireContext().navigateToSupport(data)
            }
            Command.DEVICES -> {
                requireContext().navigateToDevices(data)
            }
            Command.MAIN -> {
                navController().navigate(
                    MainDirection(null, null, null)
                )
            }
            // These four go by action id or back stack; BACK pops exactly one entry.
            Command.ONBOARDING -> to(R.id.action_global_onboarding, navController())
            Command.PERMISSION -> to(R.id.action_global_permission, navController())
            Command.BACK -> navController().popBackStack()
            Command.CLOSE -> to(R.id.to_close, navController())
        }
    }

    /**
     * Stops the progress animation, then hides the result layout.
     */
    fun hideResultState() {
        binding.resultStateLayout.run {
            progressView.stop()
            root.hide()
        }
    }

    /**
     * handleCommand matches these by name, so their order does not affect navigation.
     */
    enum class Command {
        CLOSE,
        BACK,
        SIGN_IN,
        SIGN_UP_EMAIL,
        FORGOT,
        MAIN,
        DEVICES,
        PERMISSION,
        ONBOARDING,
        PAYWALL,
        SUPPORT
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
