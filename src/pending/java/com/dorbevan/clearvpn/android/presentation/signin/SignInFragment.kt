/*
 * Runs the sign-in screen. onViewCreated sets up the email and password fields with their watchers
 * and action listeners, prefills the email from navigation args, and starts sign-in from the
 * button. onActivityCreated then binds the args to the view model and observes it: validation
 * results mark invalid fields, and any non-loading sign-in state hides the progress view. signIn
 * validates locally and sends the request through the view model's repository. onEvent maps each
 * SignInEvent to a navigation destination or a helper call.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.presentation.handlers.IntroProductFragmentArgs as IntroProductArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import app.usecase.plusAssign
import app.offer.OfferFragmentArgs as OfferArgs
import app.usecase.execute
import app.model.SignInRequest
import app.product.ProductFragmentArgs as ProductArgs
import kotlinx.android.synthetic.main.fragment_sign_in.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import rf.EmailEditorActionListener
import rf.EmailTextWatcher
import rf.EmailValidationWatcher
import rf.PasswordEditorActionListener
import rf.PasswordTextWatcher
import rf.PasswordValidationWatcher
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import rf.SignInErrorCallback
import rf.SignInSuccessCallback
import rf.SignInViewModel
import base.BaseFragment
import sf.SignUpNavArgs
import uf.FieldValidation
import uf.MaskingTransformation
import uf.NavigationHelper
import uf.hide
import uf.hideKeyboard
import uf.setFont
import uf.showKeyboard
import uf.textOf
import xe.ForgotPassArgs

class SignInFragment : BaseFragment() {
    /**
     * The args are read lazily, on first access in onViewCreated or onActivityCreated.
     */
    private val navArgsLazy: NavArgsLazy<SignInArgs> = navArgs()
    private val viewModelLazy: Lazy<SignInViewModel> = viewModel()
    private val viewModel get() = viewModelLazy.value

    private var snackbar: Snackbar? = null
    override val layoutId: Int = R.layout.fragment_sign_in
    override var statusBarColor: Int = R.color.transparent
    override var navigationBarColor: Int = R.color.transparent
    override val isLightStatusBar: Boolean
        get() = false

//region fragment lifecycle

    override fun onDestroy() {
        // Dismissed before super so that no snackbar outlives the fragment.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Refocuses the email field and raises the keyboard on every resume, including returns
        // from other screens.
        showKeyboard(view = requireView(), focusView = edtInputEmail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Turns the top and bottom system insets into container margins. Params of any other type
        // leave the layout untouched, and the insets are returned unconsumed in both cases.
        ViewCompat.setOnApplyWindowInsetsListener(clSignInContainer) { view, insets ->
            val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return@setOnApplyWindowInsetsListener insets
            params.topMargin = insets.systemWindowInsetTop
            params.bottomMargin = insets.systemWindowInsetBottom
            view.layoutParams = params
            insets
        }
        // Asks for an inset pass so that the listener also runs for the insets already in effect.
        ViewCompat.requestApplyInsets(view)

        ivBackButton?.setOnClickListener {
            navController().navigateUp()
        }
        tvSignInSubheader?.setOnClickListener {
            navController().navigate(R.id.to_forgot_pass)
        }
        btnSignInLog?.setOnClickListener {
            signIn()
        }

        edtInputEmail?.setFont(fontId = R.font.cerapro_bold)
        tvInputEmailLabel?.setText(R.string.sign_in_enter_email)
        edtInputEmail?.imeOptions = EditorInfo.IME_ACTION_NEXT
        ivInputEmailClear?.setOnClickListener {
            // Clearing through setText also triggers both email watchers.
            edtInputEmail?.setText("")
        }

        edtInputEmail?.setOnEditorActionListener(EmailEditorActionListener(fragment = this))
        edtInputEmail?.addTextChangedListener(EmailTextWatcher(fragment = this))
        // Both watchers run on each change, in the order they were added.
        edtInputEmail?.addTextChangedListener(EmailValidationWatcher(fragment = this))

        val email = navArgsLazy.value.prefilledEmail
        // The prefill is applied only when the field is blank or already holds the same value, so
        // text the user typed or that was restored is not overwritten.
        if (!email.isNullOrBlank()) {
            val currentValue = edtInputEmail?.textOf().orEmpty()
            if (currentValue.isBlank() || currentValue == email) {
                edtInputEmail?.apply {
                    setText(email, TextView.BufferType.EDITABLE)
                    // Puts the cursor after the prefilled text.
                    setSelection(text?.length ?: 0)
                }
            }
        }

        // The password is masked by default, and the show and hide buttons switch it.
        edtInputPass?.transformationMethod = MaskingTransformation.instance
        edtInputPass?.setFont(fontId = R.font.cerapro_bold)
        tvInputPassLabel?.setText(R.string.sign_in_enter_pass)
        edtInputPass?.imeOptions = EditorInfo.IME_ACTION_DONE
        ivInputPassShow?.setOnClickListener {
            // A null transformation shows the password as plain text, and the cursor is then moved
            // back to the end.
            edtInputPass?.transformationMethod = null
            edtInputPass?.setSelection(edtInputPass?.text?.length ?: 0)
            showKeyboard(view = requireView(), focusView = edtInputPass)
        }
        ivInputPassHide?.setOnClickListener {
            edtInputPass?.transformationMethod = MaskingTransformation.instance
            edtInputPass?.setSelection(edtInputPass?.text?.length ?: 0)
            hideKeyboard(view = requireView())
        }

        edtInputPass?.setOnEditorActionListener(PasswordEditorActionListener(fragment = this))
        edtInputPass?.addTextChangedListener(PasswordTextWatcher(fragment = this))
        edtInputPass?.addTextChangedListener(PasswordValidationWatcher(fragment = this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes the navigation args to the view model before the observers below are registered.
        bindArgs(viewModel, navArgsLazy.value)

        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            edtInputEmail?.isActivated = state.inputEmailValidation is FieldValidation.Invalid
            edtInputPass?.isActivated = state.inputPasswordValidation is FieldValidation.Invalid
        }
        viewModel.signInState.observe(viewLifecycleOwner) { state ->
            if (state !is SignInViewModel.SignInState.Loading) {
                hideProgress()
            }
        }
    }
//endregion

//region callback

    override fun onEvent(event: Enum<*>, bundle: Bundle?) {
        // The cast throws for any enum that is not a SignInEvent, and branches using bundle!!
        // throw when no bundle is passed.
        when (event as SignInEvent) {
            SignInEvent.MAIN -> {
                navController().navigate(R.id.action_global_main)
            }
            SignInEvent.FORGOT -> {
                navController().navigate(R.id.to_forgot_pass, ForgotPassArgs.fromBundle(bundle!!).toBundle())
            }
            SignInEvent.SIGN_UP -> {
                val args = SignUpNavArgs.fromBundle(bundle!!)
                navController().navigate(R.id.to_sign_up, args.toBundle())
            }
            SignInEvent.NOPE -> {
                navController().navigateUp()
            }
            SignInEvent.CLOSE -> {
                navController().navigate(R.id.to_close)
            }
            SignInEvent.DEVICES -> {
                // DEVICES and SUPPORT pass the bundle through unchanged, including null.
                NavigationHelper.openDevices(context = requireContext(), bundle = bundle)
            }
            SignInEvent.OFFER -> {
                val args = OfferArgs.fromBundle(bundle!!)
                // Only caller is kept from the incoming args, and all utm fields are reset to
                // null.
                navController().navigate(R.id.action_global_offer, OfferArgs(caller = args.caller, utmSource = null, utmMedium = null, utmCampaign = null).toBundle())
            }
            SignInEvent.PRODUCT -> {
                val args = ProductArgs.fromBundle(bundle!!)
                // product and caller are carried over, while the utm fields are cleared.
                navController().navigate(R.id.action_global_product, ProductArgs(product = args.product, caller = args.caller, utmSource = null, utmMedium = null, utmCampaign = null).toBundle())
            }
            SignInEvent.PRODUCT_INTRO -> {
                val args = IntroProductArgs.fromBundle(bundle!!)
                // This branch follows the same rebuild pattern as PRODUCT, but with the
                // intro-product args.
                navController().navigate(R.id.action_global_intro_product, IntroProductArgs(product = args.product, caller = args.caller, utmSource = null, utmMedium = null, utmCampaign = null).toBundle())
            }
            SignInEvent.PAYWALL -> {
                navController().navigate(R.id.action_global_paywall)
            }
            SignInEvent.PERMISSION -> {
                navController().navigate(R.id.action_global_permission)
            }
            SignInEvent.SUPPORT -> {
                NavigationHelper.openSupport(context = requireContext(), bundle = bundle)
            }
        }
    }

//endregion

//region sign_in

    private fun signIn() {
        val email = edtInputEmail?.textOf().orEmpty()
        val password = edtInputPass?.textOf().orEmpty()

        // Returns a pair with the email result first and the password result second.
        val validation = viewModel.validator.validate(email, password)

        // postValue delivers asynchronously, so the observer marks the fields after this method
        // returns.
        viewModel.validationState.postValue(SignInViewModel.ValidationState(inputEmailValidation = validation.first, inputPasswordValidation = validation.second))
        // the request is sent only when both fields passed validation
        if (validation.first !is FieldValidation.Invalid && validation.second !is FieldValidation.Invalid) {
            // Loading is posted before the request starts, so the progress view stays up until a
            // later non-loading state arrives.
            viewModel.signInState.postValue(SignInViewModel.SignInState.Loading)

            // The subscription is kept in the view model's disposables, which tie its lifetime to
            // the view model rather than to this fragment.
            viewModel.disposables += viewModel.repository.execute(
                request = SignInRequest(
                    email = email,
                    password = password,
                ),
                success = SignInSuccessCallback(viewModel = viewModel),
                error = SignInErrorCallback(viewModel = viewModel),
            )
        }
    }

//endregion

    private fun hideProgress() {
        // Stops the animation and hides the progress container, and both calls skip silently if
        // the views are absent.
        lavF2P?.cancelAnimation()
        viewSignInProgress?.hide()
    }

    companion object {
        const val INITIAL_MODE = 0
    }

    /**
     * Each value has its own branch in onEvent, where it is mapped to a destination.
     */
    enum class SignInEvent {
        FORGOT,
        SIGN_UP,
        MAIN,
        NOPE,
        CLOSE,
        DEVICES,
        OFFER,
        PRODUCT,
        PRODUCT_INTRO,
        PAYWALL,
        PERMISSION,
        SUPPORT,
    }
}
