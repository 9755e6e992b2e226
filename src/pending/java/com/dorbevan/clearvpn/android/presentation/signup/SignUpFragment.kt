/*
 * A sign-up screen that feeds email and password input into a view model and routes the model's
 * navigation events to destinations. Listeners, watchers and observers all receive this fragment,
 * and some take an integer that selects their role, so one class serves several hooks. On submit,
 * the inputs are read, validated and shown, and only then sent to signUp. Navigation events arrive
 * in handleNavEvent, which repacks incoming arguments into fresh bundles for each destination.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText
import base.BaseFragment
import app.presentation.handlers.IntroProductFragmentArgs as IntroProductArgs
import app.offer.OfferFragmentArgs as OfferArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.product.ProductFragmentArgs as ProductArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import signup.EmailEditorActionListener
import signup.EmailTextWatcher
import signup.EmailValidationWatcher
import signup.PasswordEditorActionListener
import signup.PasswordTextWatcher
import signup.PasswordValidationWatcher
import signup.SignUpClickListener
import signup.SignUpNavArgs
import signup.SignUpObserver
import signup.SignUpViewModel
import util.PasswordTransformations
import util.ValidationResult
import app.support.hide
import util.prependSuggestion
import util.setCustomFont
import app.support.showKeyboard
import util.textOf

class SignUpFragment : BaseFragment() {

    /**
     * Destinations handled by handleNavEvent, one branch per constant; a new constant also needs a
     * branch there.
     */
    enum class SignUpNavEvent {
        SIGN_IN, MAIN, NOPE, CLOSE, OFFER, PRODUCT, PRODUCT_INTRO, PAYWALL, PERMISSION
    }

    val viewModel: SignUpViewModel by viewModel()
    /**
     * Read from the fragment's arguments and handed to initViewModel.
     */
    private val navArgs: SignUpNavArgs by navArgs()
    /**
     * Kept here so onDestroy can dismiss a snackbar that is still showing; null when there is
     * none.
     */
    var snackbar: Snackbar? = null
    override val layoutId: Int = R.layout.fragment_sign_up
    override val hasToolbar: Boolean = false
    override val statusBarColor: Int = R.color.transparent
    override val navBarColor: Int = R.color.transparent

    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is initialised before the observers below attach, so they never see it
        // uninitialised.
        initViewModel(viewModel, navArgs)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed; the
        // integer passed to each observer is 0 for state and 1 for the loader.
        viewModel.stateLiveData.observe(viewLifecycleOwner, SignUpObserver(this, 0))
        viewModel.loaderLiveData.observe(viewLifecycleOwner, SignUpObserver(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same observer class, given 2, acts as the window-insets listener for the container.
        ViewCompat.setOnApplyWindowInsetsListener(
            view.findViewById<ConstraintLayout>(R.id.clSignUpContainer),
            SignUpObserver(this, 2)
        )
        // Requests a fresh insets pass so the listener runs even if insets were delivered before
        // it was set.
        ViewCompat.requestApplyInsets(view)
        // Each lookup uses a safe call, so a view absent from the layout is skipped without error.
        view.findViewById<ImageView>(R.id.ivBackButton)?.setOnClickListener(SignUpClickListener(this, 0))
        // The suggestion's lambda clears the email held by the view model by setting it to an
        // empty string.
        view.findViewById<TextView>(R.id.tvSignUpSubheader)?.prependSuggestion(
            R.string.sign_up_suggestion_prefix,
            R.string.sign_up_suggestion_suffix_span
        ) {
            viewModel.setEmail("")
        }
        view.findViewById<TextView>(R.id.btnSignUpCreate)?.setOnClickListener(SignUpClickListener(this, 1))
        view.findViewById<TextView>(R.id.tvNewsletterOptIn)?.setOnClickListener(SignUpClickListener(this, 2))
        view.findViewById<ExtendedFocusEditText>(R.id.edtInputEmail)?.apply {
            setCustomFont(R.font.cerapro_bold)
        }
        view.findViewById<TextView>(R.id.tvInputEmailLabel)?.setText(R.string.sign_up_enter_email)
        // The NEXT action moves focus from email toward password; both watchers get every text
        // change, in the order they were added.
        view.findViewById<ExtendedFocusEditText>(R.id.edtInputEmail)?.let { edtInputEmail ->
            edtInputEmail.imeOptions = EditorInfo.IME_ACTION_NEXT
            edtInputEmail.setOnEditorActionListener(EmailEditorActionListener(this))
            edtInputEmail.addTextChangedListener(EmailTextWatcher(this))
            edtInputEmail.addTextChangedListener(EmailValidationWatcher(this))
        }
        view.findViewById<ImageView>(R.id.ivInputEmailClear)?.setOnClickListener(SignUpClickListener(this, 5))
        // The password starts hidden; the show and hide icons below (listener roles 3 and 4)
        // switch it.
        view.findViewById<ExtendedFocusEditText>(R.id.edtInputPass)?.let { edtInputPass ->
            edtInputPass.transformationMethod = PasswordTransformations.HIDDEN
            edtInputPass.setCustomFont(R.font.cerapro_bold)
        }
        view.findViewById<TextView>(R.id.tvInputPassLabel)?.setText(R.string.sign_up_create_pass)
        // DONE on the password field is the last step of the form.
        view.findViewById<ExtendedFocusEditText>(R.id.edtInputPass)?.let { edtInputPass ->
            edtInputPass.imeOptions = EditorInfo.IME_ACTION_DONE
            edtInputPass.setOnEditorActionListener(PasswordEditorActionListener(this))
            edtInputPass.addTextChangedListener(PasswordTextWatcher(this))
            edtInputPass.addTextChangedListener(PasswordValidationWatcher(this))
        }
        view.findViewById<ImageView>(R.id.ivInputPassShow)?.setOnClickListener(SignUpClickListener(this, 3))
        view.findViewById<ImageView>(R.id.ivInputPassHide)?.setOnClickListener(SignUpClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // requireView is safe here because onResume runs after onViewCreated; the keyboard opens
        // on the email field.
        requireView().showKeyboard(requireView().findViewById(R.id.edtInputEmail))
    }

    /**
     * Safe calls make this a no-op once the view is gone.
     */
    fun hideLoader() {
        view?.findViewById<LottieAnimationView>(R.id.lavF2P)?.cancelAnimation()
        view?.findViewById<View>(R.id.viewSignUpProgress)?.hide()
    }

    fun submitSignUp() {
        // A missing field or view gives an empty string rather than null, so validate always gets
        // text.
        val email = view?.findViewById<ExtendedFocusEditText>(R.id.edtInputEmail)?.textOf().orEmpty()
        val password = view?.findViewById<ExtendedFocusEditText>(R.id.edtInputPass)?.textOf().orEmpty()
        val isNewsletterOptedIn = view?.findViewById<SwitchMaterial>(R.id.switchNewsletterOptIn)?.isChecked ?: false
        // The pair's first value judges the email and its second the password.
        val validationData = viewModel.validate(email, password)
        // The validation result is posted even when both fields pass, so earlier errors are
        // cleared; postValue reaches observers later, on the main thread.
        viewModel.stateLiveData.postValue(
            SignUpViewModel.ValidationState(validationData.first, validationData.second)
        )
        // Any result other than Invalid counts as passing. For example, a valid email with an
        // Invalid password posts its state but shows no loader and does not call signUp.
        if (validationData.first !is ValidationResult.Invalid && validationData.second !is ValidationResult.Invalid) {
            viewModel.loaderLiveData.postValue(SignUpViewModel.LoaderState.Show)
            viewModel.signUp(email, password, isNewsletterOptedIn)
        }
    }

    /**
     * destination must be a SignUpNavEvent for the cast to succeed; the SIGN_IN, OFFER, PRODUCT
     * and PRODUCT_INTRO branches also need a non-null bundle to read their arguments.
     */
    override fun handleNavEvent(destination: Enum<*>, bundle: Bundle?) {
        when (destination as SignUpNavEvent) {
            SignUpNavEvent.SIGN_IN -> {
                // The incoming arguments are copied field by field into a new bundle that shadows
                // the parameter; modeOrdinal is always 0 on this path.
                val args = SignInArgs.fromBundle(bundle!!)
                val navController = findNavController()
                val isModal = args.isModal
                val email = args.prefilledEmail
                val caller = args.caller
                val bundle = Bundle()
                bundle.putBoolean("isModal", isModal)
                bundle.putString("prefilledEmail", email)
                bundle.putString("caller", caller)
                bundle.putInt("modeOrdinal", 0)
                navController.navigate(R.id.to_sign_in, bundle)
            }
            // Destinations that need no data get an empty bundle and no navigation options.
            SignUpNavEvent.MAIN -> findNavController().navigate(R.id.action_global_main, Bundle(), null)
            // Pops back instead of going to a named destination.
            SignUpNavEvent.NOPE -> findNavController().navigateUp()
            SignUpNavEvent.CLOSE -> findNavController().navigate(R.id.to_close, Bundle(), null)
            SignUpNavEvent.OFFER -> {
                val args = OfferArgs.fromBundle(bundle!!)
                val navController = findNavController()
                val caller = args.caller
                val bundle = Bundle()
                bundle.putString("caller", caller)
                // The three utm keys are put explicitly with null values, so the destination finds
                // them present but empty.
                bundle.putString("utm_source", null)
                bundle.putString("utm_medium", null)
                bundle.putString("utm_campaign", null)
                navController.navigate(R.id.action_global_offer, bundle)
            }
            SignUpNavEvent.PRODUCT -> {
                // Same repacking as OFFER, with the product carried over as well.
                val args = ProductArgs.fromBundle(bundle!!)
                val navController = findNavController()
                val product = args.product
                val caller = args.caller
                val bundle = Bundle()
                bundle.putString("product", product)
                bundle.putString("caller", caller)
                bundle.putString("utm_source", null)
                bundle.putString("utm_medium", null)
                bundle.putString("utm_campaign", null)
                navController.navigate(R.id.action_global_product, bundle)
            }
            SignUpNavEvent.PRODUCT_INTRO -> {
                // Identical in shape to PRODUCT, but it reads the intro product arguments and goes
                // to the intro destination.
                val args = IntroProductArgs.fromBundle(bundle!!)
                val navController = findNavController()
                val product = args.product
                val caller = args.caller
                val bundle = Bundle()
                bundle.putString("product", product)
                bundle.putString("caller", caller)
                bundle.putString("utm_source", null)
                bundle.putString("utm_medium", null)
                bundle.putString("utm_campaign", null)
                navController.navigate(R.id.action_global_intro_product, bundle)
            }
            // Like MAIN and CLOSE, these pass an empty bundle and null options.
            SignUpNavEvent.PAYWALL -> findNavController().navigate(R.id.action_global_paywall, Bundle(), null)
            SignUpNavEvent.PERMISSION -> findNavController().navigate(R.id.action_global_permission, Bundle(), null)
        }
    }
}
