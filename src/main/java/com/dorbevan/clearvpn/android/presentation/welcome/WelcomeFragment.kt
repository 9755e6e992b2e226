/*
 * Welcome screen offering a guest start, a sign-in link and terms and privacy links, each routed
 * through WelcomeViewModel rather than navigating straight from the click. handleCommand turns
 * WelcomeDestination commands into navigation or external pages, while signInProgress and state
 * drive a progress overlay and error snackbars. A transition listener records in the view model
 * whether the layout animation has finished, and onViewCreated uses that flag to reshape the
 * button constraints at once or after 500 ms. System-bar insets become top padding and a bottom
 * margin.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentWelcomeBinding
import app.navactions.ActionGlobalMain as MainDirection
import app.navactions.ActionGlobalPaywall as PaywallDirection
import app.glue.setupSuggestion
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import app.support.openSupportRequests
import app.support.hide
import app.support.show
import navigation.NavigationActions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeFragment.WelcomeDestination as Command

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, Command>() {

    enum class WelcomeDestination {
        SIGN_IN, MAIN, PERMISSION, ONBOARDING, PAYWALL, SUPPORT, TERMS, POLICY
    }

    override val navigationBarColor: Int = R.color.transparent
    override val statusBarColor: Int = R.color.transparent

    val viewModel by viewModel<WelcomeViewModel>()

    // Keeps the view model informed about the layout transition state
    private val transitionListener = object : TransitionListenerAdapter() {
        // A cancelled transition counts as finished: the layout is marked done, and the listener
        // detaches itself so it reacts to one transition only.
        override fun onTransitionCancel(transition: Transition) {
            viewModel.isAnimating = false
            viewModel.isLayoutDone = true
            transition.removeListener(this)
        }

        override fun onTransitionEnd(transition: Transition) {
            viewModel.isAnimating = false
            viewModel.isLayoutDone = true
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
            // Only the animating flag changes here; isLayoutDone keeps its value until the
            // transition ends or is cancelled.
            viewModel.isAnimating = true
        }
    }

    /**
     * The last error snackbar is kept so that onDestroy can dismiss it; each new error overwrites
     * this reference.
     */
    private var snackbar: Snackbar? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.bind(inflater.inflate(R.layout.fragment_welcome, container, false))
    }

    /**
     * Clones the content layout's current constraints, detaches the explore button's bottom and
     * anchors it to the top of the login hint with vertical weight 1, then applies the set back
     * and returns it. A second run yields the same constraints, so the immediate and delayed paths
     * cannot stack changes.
     */
    fun createConstraints(): ConstraintSet {
        binding.apply {
            with(clWelcomeContent) {
                val set = ConstraintSet()
                set.clone(this)
                set.clear(containerButtons.id, ConstraintSet.BOTTOM)
                set.connect(containerButtons.id, ConstraintSet.BOTTOM, tvWelcomeLogIn.id, ConstraintSet.TOP)
                set.getConstraint(containerButtons.id).layout.verticalWeight = 1f
                set.applyTo(this)
                return set
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient_new_b)
        bindViewModel(viewModel)
        // Every emission, whatever its value, starts the animation and shows the overlay; in this
        // fragment, only an ErrorState hides it again.
        viewModel.signInProgress.observe(viewLifecycleOwner) {
            showSignInProgress()
        }
        // A failed sign-in or flow check takes the progress away and tells why.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is WelcomeViewModel.WelcomeUiState.ErrorState) {
                binding.viewSignInProgress.root.hide()
                snackbar = Snackbar.make(binding.root, state.messageResId, Snackbar.LENGTH_LONG).also { it.show() }
            }
        }
    }

    override fun onDestroy() {
        // The snackbar is dismissed before super.onDestroy; a null reference means no error was
        // shown.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Top system-bar inset becomes top padding, and bottom inset becomes the margin under
            // tvWelcomeLegal, so the texts sit above the navigation bar. The insets are returned
            // unconsumed for child views.
            ViewCompat.setOnApplyWindowInsetsListener(clWelcomeContent) { _, windowInsetsCompat ->
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                clWelcomeContent.updatePadding(top = insets.top)
                tvWelcomeLegal.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = insets.bottom
                }
                windowInsetsCompat
            }

            tvWelcomeExploreApp.setOnClickListener {
                viewModel.createGuestAccount()
            }
            // Tapping the span in the login hint goes through the view model, not straight to
            // navigation.
            tvWelcomeLogIn.setupSuggestion(R.string.welcome_suggestion_prefix, R.string.welcome_suggestion_suffix_span) {
                viewModel.navigateOnSignIn()
            }
            // The first lambda handles the terms span and the trailing lambda handles the privacy
            // span; both read the context at tap time through requireContext.
            tvWelcomeLegal.setupSuggestion(
                R.string.welcome_policy_suggestion_prefix1,
                R.string.welcome_policy_suggestion_suffix_span1,
                R.string.welcome_policy_suggestion_prefix2,
                R.string.welcome_policy_suggestion_suffix_span2,
                {
                    viewModel.navigateTerms(requireContext())
                }) {
                viewModel.navigatePrivacy(requireContext())
            }

            // The flag lives in the view model, so it can already be true when the view is
            // recreated after a finished or cancelled transition; otherwise the constraints wait
            // 500 ms on the root view's message queue.
            if (viewModel.isLayoutDone) {
                createConstraints()
            } else {
                root.postDelayed({ createConstraints() }, 500L)
            }
        }
    }

    override fun handleCommand(command: Command, args: Bundle?) {
        when (command) {
            // SIGN_IN needs a bundle, which goes to the auth destination unchanged and with no
            // navigation options.
            Command.SIGN_IN -> navController.navigate(R.id.to_auth, args!!, null)
            Command.MAIN -> navController.navigate(MainDirection(null, null, null))
            Command.PERMISSION -> NavigationActions.navigate(R.id.action_global_permission, navController)
            Command.ONBOARDING -> NavigationActions.navigate(R.id.action_global_onboarding, navController)
            Command.PAYWALL -> {
                val shortcutArgs = ShortcutArgs.fromBundle(args!!)
                navController.navigate(PaywallDirection(null, null, null, null, shortcutArgs.isOnboarding))
            }
            // The bundle is passed on as is, including when it is null.
            Command.SUPPORT -> requireContext().openSupportRequests(args)
            // Terms and policy share one handler; which page opens depends only on the bundle.
            Command.TERMS, Command.POLICY -> requireContext().openLegal(args)
        }
    }

    fun showSignInProgress() {
        binding.apply {
            viewSignInProgress.lavF2P.playAnimation()
            viewSignInProgress.root.show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** The layout's content root and the explore button, under the names this screen gives them. */
private val FragmentWelcomeBinding.clWelcomeContent get() = clFragmentWelcome
private val FragmentWelcomeBinding.containerButtons get() = tvWelcomeExploreApp

/**
 * Opens a legal page from the link handlers' bundle: in the browser it names, or in a custom tab
 * when no browser was found.
 */
private fun android.content.Context.openLegal(args: Bundle?) {
    // For a null bundle the safe call gives null, which is not true, so the custom tab opens with
    // a null bundle; only a bundle with a component key takes the first path.
    if (args?.containsKey("component") == true) openComponentUrl(args) else openCustomTabWithDefaultColors(args)
}
