/*
 * Runs an authentication screen with social sign-in buttons, an email option, a close button and
 * linked subtitles, and turns the view model's navigation events into screen changes, browser tabs
 * or a support request. In onCreate the sign-in handler is started with three view model
 * callbacks. In onActivityCreated the screen reads its arguments, binds the view model and
 * observes its UI state and navigation events. In onViewCreated it wires window insets, click
 * listeners and the subtitle links. handleCommand then maps each NavEvent to a destination,
 * building a fresh argument Bundle from the typed arguments it receives.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.onboarding.SignInHandler
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as AuthArgs
import base.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import app.presentation.handlers.IntroProductFragmentArgs as IntroProductArgs
import androidx.core.view.ViewCompat
import app.offer.OfferFragmentArgs as OfferArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.product.ProductFragmentArgs as ProductArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs as SignUpNavArgs
import app.support.openSupportRequests as openSupport
import app.support.openCustomTabWithDefaultColors as openWeb

/**
 * BaseFragment is parameterised with NavEvent, so handleCommand receives typed events instead of
 * raw identifiers.
 */
class AuthNewFragment : BaseFragment<ViewBinding, AuthNewFragment.NavEvent>() {

    /**
     * Thirteen values, and handleCommand has one branch for each, so a new value needs its own
     * branch there.
     */
    enum class NavEvent {
        CLOSE, MAIN, SIGN_IN_WEB, SIGN_UP_WEB, SIGN_IN, SIGN_UP, DEVICES, OFFER, PRODUCT, PRODUCT_INTRO, PAYWALL, PERMISSION, SUPPORT
    }

    /**
     * Read by inflateBinding, which inflates this layout as the fragment's root view.
     */
    @LayoutRes
    val layoutRes = R.layout.fragment_auth_new
    /**
     * Both bar colours are transparent, and onViewCreated installs an insets listener on the root
     * layout.
     */
    override var statusBarColor: Int = R.color.transparent
    override var navigationBarColor: Int = R.color.transparent
    val isLightStatusBar: Boolean
        get() = false

    /**
     * ViewBinding is built from a lambda that returns the inflated root. attachToRoot is false so
     * that the framework, not the inflater, attaches the view to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewBinding { inflater.inflate(layoutRes, container, false) }

    /**
     * Injected lazily through Koin, so it is first resolved in onCreate.
     */
    val signInHandler: SignInHandler by inject()

    /**
     * Assigned only in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: AuthArgs
    val viewModel: AuthViewModel by viewModel()
    private val activityResult by inject<ActivityResultDispatcher>()

    /**
     * Dismissed in onDestroy if one is set.
     */
    var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Google sign-in result is registered for while the fragment is created, as the result API requires.
        signInHandler.startSignIn(this, viewModel::signInWithOauth, viewModel::onOauthIgnored, viewModel::onOauthFailed)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        args = AuthArgs.fromBundle(requireArguments())
        bindViewModel(viewModel, args)
        // The same observer class is given selector 0 for UI state and selector 1 for navigation
        // events. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, AuthObserver(this, 0))
        viewModel.navigationEvents.observe(viewLifecycleOwner, AuthObserver(this, 1))
    }

    /**
     * Every result is forwarded to the dispatcher, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResult.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The SIGN_IN, SIGN_UP, OFFER, PRODUCT and PRODUCT_INTRO branches apply !! to arg, so a null
     * Bundle throws NullPointerException. For example, SIGN_IN with isModal true, caller "auth"
     * and modeOrdinal 1 navigates with those three values plus a null prefilledEmail.
     */
    override fun handleCommand(navEvent: NavEvent, arg: Bundle?) {
        when (navEvent as NavEvent) {
            NavEvent.MAIN -> navController
                .navigate(R.id.action_global_main, null, null)

            NavEvent.SIGN_IN -> {
                val signInArgs = SignInArgs.fromBundle(arg!!)
                navController.navigate(R.id.to_sign_in, Bundle().apply {
                    putBoolean("isModal", signInArgs.isModal)
                    // The email is always cleared here, whatever the incoming Bundle held.
                    putString("prefilledEmail", null)
                    putString("caller", signInArgs.caller)
                    putInt("modeOrdinal", signInArgs.modeOrdinal)
                }, null)
            }
            NavEvent.SIGN_UP -> {
                // SignUpNavArgs is an alias of SignInArgs, so the same three fields are copied,
                // and the prefilledEmail key is never written.
                val signUpArgs = SignUpNavArgs.fromBundle(arg!!)
                navController.navigate(R.id.to_sign_up, Bundle().apply {
                    putBoolean("isModal", signUpArgs.isModal)
                    putString("caller", signUpArgs.caller)
                    putInt("modeOrdinal", signUpArgs.modeOrdinal)
                }, null)
            }
            NavEvent.OFFER -> {
                val offerArgs = OfferArgs.fromBundle(arg!!)
                navController.navigate(R.id.action_global_offer, Bundle().apply {
                    putString("caller", offerArgs.caller)
                    // The three UTM keys are always written as null, so incoming campaign values
                    // are never forwarded.
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                }, null)
            }
            NavEvent.PRODUCT -> {
                val productArgs = ProductArgs.fromBundle(arg!!)
                navController.navigate(R.id.action_global_product, Bundle().apply {
                    putString("product", productArgs.product)
                    putString("caller", productArgs.caller)
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                }, null)
            }
            NavEvent.PRODUCT_INTRO -> {
                val introProductArgs = IntroProductArgs.fromBundle(arg!!)
                navController.navigate(R.id.action_global_intro_product, Bundle().apply {
                    putString("product", introProductArgs.product)
                    putString("caller", introProductArgs.caller)
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                }, null)
            }
            NavEvent.PAYWALL -> navController
                .navigate(R.id.action_global_paywall, null, null)

            NavEvent.PERMISSION -> navController
                .navigate(R.id.action_global_permission, null, null)

            // The web branches and SUPPORT pass arg through unchanged, including when it is null.
            NavEvent.SIGN_IN_WEB -> {
                requireContext().openWeb(arg)
            }
            NavEvent.SIGN_UP_WEB -> {
                requireContext().openWeb(arg)
            }
            NavEvent.CLOSE -> navController
                .navigate(R.id.to_close, null, null)
            NavEvent.SUPPORT -> {
                requireContext().openSupport(arg)
            }
            NavEvent.DEVICES -> {
                requireContext().openWeb(arg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the layout lacks clFragmentAuthNew. Selector 2 makes the shared
        // observer class act as the insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById<ConstraintLayout>(R.id.clFragmentAuthNew)!!, AuthObserver(this, 2))
        // Requests an insets pass so the listener runs at least once for the freshly created view.
        ViewCompat.requestApplyInsets(view)

        // Selectors 0 to 4 tell the shared listener class which control was tapped. The safe calls
        // skip any control that is absent from the layout.
        view.findViewById<ImageView>(R.id.btnSignGoogle)?.setOnClickListener(AuthClickListener(this, 0))
        view.findViewById<ImageView>(R.id.btnSignFacebook)?.setOnClickListener(AuthClickListener(this, 1))
        view.findViewById<ImageView>(R.id.btnSignApple)?.setOnClickListener(AuthClickListener(this, 2))
        view.findViewById<TextView>(R.id.tvAuthContinueWithEmail)?.setOnClickListener(AuthClickListener(this, 3))
        view.findViewById<ImageView>(R.id.ivAuthClose)?.setOnClickListener(AuthClickListener(this, 4))

        // Both subtitles route their link taps to the same view model method, so the view model
        // cannot tell which subtitle was tapped.
        view.findViewById<TextView>(R.id.tvAuthSubheaderSignIn)?.apply {
            AnimatedDrawableLoader.setSpannableText(this, R.string.auth_new_subtitle_sign_in, R.string.auth_new_subtitle_span_sign_in ) {
                viewModel.onSubtitleLinkClick()
            }
        }

        view.findViewById<TextView>(R.id.tvAuthSubheaderSignUp1)?.apply {
            AnimatedDrawableLoader.setSpannableText(this, R.string.auth_new_subtitle_sign_up, R.string.auth_new_subtitle_span_sign_up) {
                viewModel.onSubtitleLinkClick()
            }
        }
    }

    /**
     * Re-enables all seven interactive controls. Because view is read with ?., this does nothing
     * once the view has been destroyed.
     */
    fun enableButtons() {
        view?.findViewById<ImageView>(R.id.btnSignGoogle)?.isEnabled = true
        view?.findViewById<ImageView>(R.id.btnSignFacebook)?.isEnabled = true
        view?.findViewById<ImageView>(R.id.btnSignApple)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tvAuthContinueWithEmail)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tvAuthSubheaderSignIn)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tvAuthSubheaderSignUp1)?.isEnabled = true
        view?.findViewById<ImageView>(R.id.ivAuthClose)?.isEnabled = true
    }

    /**
     * Cancels the Lottie animation and hides the progress view, skipping either one if it is
     * missing.
     */
    fun stopLoading() {
        view?.findViewById<LottieAnimationView>(R.id.lavF2P)?.cancelAnimation()
        view?.findViewById<View>(R.id.viewAuthProgress)?.let { AnimatedDrawableLoader.hide(it) }
    }

    /**
     * The snackbar is dismissed before super.onDestroy runs.
     */
    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }
}
