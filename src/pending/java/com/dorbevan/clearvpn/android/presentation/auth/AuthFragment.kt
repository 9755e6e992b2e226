/*
 * Runs a sign-in screen with social-login buttons, a create-account button, a sign-in link and a
 * close icon. It turns events from AuthViewModel into navigation, web pages or support. Clicks go
 * to AuthClickListener with an integer index. AuthFragmentListener observes view model state and
 * also receives window insets. onViewCreated must set args before onActivityCreated passes them to
 * setupViewModel; fragments call these in that order. Views are looked up through a cache that is
 * emptied when the view is destroyed.
 */
package com.dorbevan.clearvpn.android.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import ce.ActivityResultDispatcher
import app.offer.OfferFragmentArgs as OfferArgs
import app.product.ProductFragmentArgs as ProductArgs
import app.presentation.handlers.IntroProductFragmentArgs as IntroProductArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qe.AuthClickListener
import qe.AuthFragmentListener
import qe.AuthViewModel
import qe.FragmentArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import base.BaseFragment
import sf.SignUpArgs
import uf.animate
import uf.openSupport
import uf.openWebPage

class AuthFragment : BaseFragment() {

    val viewModel by viewModel<AuthViewModel>()

    override val layoutRes = R.layout.fragment_auth
    override var statusBarColor = R.color.transparent
    override var backgroundColor = R.color.transparent
    override fun isBottomNavVisible() = false

    private val resultHandler: ActivityResultDispatcher by inject()

    var snackbar: Snackbar? = null
    /**
     * Set only in onViewCreated from the fragment arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: FragmentArgs

    /**
     * Re-enables all six controls; any view not found is skipped by the safe calls.
     */
    fun enableButtons() {
        findViewCached<TextView>(R.id.btnSignGoogle)?.isEnabled = true
        findViewCached<TextView>(R.id.btnSignFacebook)?.isEnabled = true
        findViewCached<TextView>(R.id.btnSignApple)?.isEnabled = true
        findViewCached<TextView>(R.id.btnCreateAcc)?.isEnabled = true
        findViewCached<TextView>(R.id.tvAuthSignIn)?.isEnabled = true
        findViewCached<ImageView>(R.id.ivAuthClose)?.isEnabled = true
    }

    /**
     * The cast throws ClassCastException for any other enum. Every branch that parses typed args
     * needs a non-null bundle, because the non-null assertion throws otherwise. Each of those
     * branches builds a fresh bundle from only the parsed fields.
     */
    override fun onHandleEvent(event: Enum<*>, args: Bundle?) {
        when (event as AuthEvent) {
            AuthEvent.MAIN -> navController.navigate(R.id.action_global_main)
            AuthEvent.CLOSE -> navController.navigate(R.id.to_close)

            // args is passed on as given and may be null.
            AuthEvent.SUPPORT -> requireContext().openSupport(args)

            AuthEvent.SIGN_IN_WEB, AuthEvent.SIGN_UP_WEB, AuthEvent.DEVICES -> {
                requireContext().openWebPage(args)
            }
            // For example, isModal=true and caller "x" become isModal=true, prefilledEmail=null,
            // caller "x" and modeOrdinal=0.
            AuthEvent.SIGN_IN -> SignInArgs.fromBundle(args!!).also {
                navController.navigate(R.id.to_sign_in, Bundle().apply {
                    putBoolean("isModal", it.isModal)
                    putString("prefilledEmail", null)
                    putString("caller", it.caller)
                    putInt("modeOrdinal", 0)
                })
            }

            AuthEvent.SIGN_UP -> SignUpArgs.fromBundle(args!!).also {
                navController.navigate(R.id.to_sign_up, Bundle().apply {
                    putBoolean("isModal", it.isModal)
                    putString("caller", it.caller)
                    putInt("modeOrdinal", 0)
                })
            }

            // The three UTM keys are always written as null, whatever the incoming bundle held.
            AuthEvent.OFFER -> OfferArgs.fromBundle(args!!).also {
                navController.navigate(R.id.action_global_offer, Bundle().apply {
                    putString("caller", it.caller)
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                })
            }

            AuthEvent.PRODUCT -> ProductArgs.fromBundle(args!!).also {
                navController.navigate(R.id.action_global_product, Bundle().apply {
                    putString("product", it.product)
                    putString("caller", it.caller)
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                })
            }

            AuthEvent.PRODUCT_INTRO -> IntroProductArgs.fromBundle(args!!).also {
                navController.navigate(R.id.action_global_intro_product, Bundle().apply {
                    putString("product", it.product)
                    putString("caller", it.caller)
                    putString("utm_source", null)
                    putString("utm_medium", null)
                    putString("utm_campaign", null)
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses args assigned in onViewCreated. Observation is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        setupViewModel(viewModel, args)
        viewModel.stateLiveData.observe(viewLifecycleOwner, AuthFragmentListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands every result to the injected dispatcher; super is not called.
        with(resultHandler) { dispatch(requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The non-null assertion throws if the layout lacks clFragmentAuth. requestApplyInsets
        // makes the listener receive insets right away.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewCached<ConstraintLayout>(R.id.clFragmentAuth)!!, AuthFragmentListener(this)
        )
        ViewCompat.requestApplyInsets(view)

        // The indices 0 to 5 are how AuthClickListener tells the controls apart.
        findViewCached<TextView>(R.id.btnSignGoogle)
            ?.setOnClickListener(AuthClickListener(this, 0))
        findViewCached<TextView>(R.id.btnSignFacebook)
            ?.setOnClickListener(AuthClickListener(this, 1))
        findViewCached<TextView>(R.id.btnSignApple)
            ?.setOnClickListener(AuthClickListener(this, 2))

        findViewCached<TextView>(R.id.btnCreateAcc)
            ?.setOnClickListener(AuthClickListener(this, 3))

        findViewCached<TextView>(R.id.tvAuthSignIn)?.animate(
            R.string.auth_sign_in_prefix, R.string.auth_sign_in_suffix_span
        ) {
            // postValue applies Idle later on the main thread, not at once. The SIGN_IN bundle
            // carries the view model's modal flag and caller, which the SIGN_IN branch above reads
            // back.
            val viewModel = viewModel
            viewModel.stateLiveData.postValue(AuthViewModel.State.Idle)
            val signInArgs = SignInArgs(isModal = viewModel.isModal, caller = viewModel.caller)
            viewModel.sendEvent(AuthEvent.SIGN_IN, signInArgs.toBundle())
        }

        // requireArguments throws if the fragment was created without arguments.
        FragmentArgs.fromBundle(requireArguments()).also { args = it }

        // The close icon uses index 4 when modal and 5 otherwise.
        if (args.isModal) {
            findViewCached<ImageView>(R.id.ivAuthClose)?.setOnClickListener(AuthClickListener(this, 4))
        } else {
            findViewCached<ImageView>(R.id.ivAuthClose)?.setOnClickListener(AuthClickListener(this, 5))
        }
    }

    /**
     * onHandleEvent has one branch for each constant, so adding a constant makes that when
     * non-exhaustive.
     */
    enum class AuthEvent {
        CLOSE, MAIN,
        SIGN_IN_WEB, SIGN_UP_WEB, SIGN_IN, SIGN_UP, DEVICES,
        OFFER, PRODUCT, PRODUCT_INTRO, SUPPORT
    }


    // Views looked up by id, kept until the view is destroyed
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? = (viewCache[id] ?: let {
        this.view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }) as T?

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops a recreated view from getting views that belonged to the destroyed
        // one.
        viewCache.clear()
    }

}
