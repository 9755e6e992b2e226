/*
 * Home screen that turns clicks into view-model calls, redraws the connect button, status line and
 * shortcut card from view-model streams, and turns commands into navigation or dialogs. The VPN
 * permission callbacks are registered in onAttach. onViewCreated sets the insets and click
 * listeners and hands the view model a hint callback. onActivityCreated binds the view model with
 * the nav args and observes its streams for the view's lifetime. The disconnect cross-fade is kept
 * in a field so a second disconnect event cannot overlap it and onDestroy can cancel it.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentHomeBinding as HomeBinding
import app.ui.shortcut.ShortcutDetailFragmentArgs as DetailArgs
import app.home.HomeFragmentArgs as HomeArgs
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import app.main.nav.ToShortcutDetailDirections as ToDetail
import app.ui.shortcut.ToPaywall
import navigation.ToRateFlow
import navigation.ToSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.NavigationActions.navigate as navigateTo
import app.account.SettingsFragmentArgs as SettingsArgs
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import util.findNavigationController
import app.support.gone
import app.support.invisible
import util.DebugLog.log
import util.openWebActivityFromQueryParameterAndFinish
import app.support.screenLocation
import util.showWarning
import app.support.openSupportRequests as supportBundle
import app.support.visible
import app.onboarding.PermissionLauncher as VpnPermissionHelper
import app.model.ScreenClickListener
import androidx.core.view.isVisible
import app.model.ConnectionState2
import app.model.ProtectionState2
import app.model.stateOf

/**
 * The Command type parameter is the set of actions the view model can ask for; handleCommand maps
 * each one to navigation, a dialog or a web page.
 */
class HomeFragment : BaseFragment<HomeBinding, HomeFragment.Command>() {

    // The layout's names for the views this screen drives (the binding is the layout).
    private val HomeBinding.mainRoot get() = clFragmentMainNew
    private val HomeBinding.ivConnect get() = ivMainAction
    private val HomeBinding.vSwitchLocation get() = viewHomeShortcut

    private fun requireBinding(): HomeBinding = binding

    private var snackbar: Snackbar? = null

    private var connectActionAnimatorSet: AnimatorSet? = null
    private var secondaryAnimatorSet: AnimatorSet? = null
    /**
     * Holds the last disconnect cross-fade. Both disconnect paths check it so they don't run while
     * a cross-fade is running, and onDestroy cancels it.
     */
    private var disconnectedActionAnimatorSet: AnimatorSet? = null
    internal val viewModel: HomeViewModel by viewModel()
    private val args: HomeArgs by navArgs()
    private val permissionHelper: VpnPermissionHelper by inject()

    override val statusBarColor: Int
        get() = R.color.transparent

    override fun getNavController(): NavController {
        return findNavigationController()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first callback runs when VPN permission is granted and calls onVpnPermissionGranted.
        // The second calls prepareExtendVpn.
        permissionHelper.requestVpnPermission(this,
            { viewModel.onVpnPermissionGranted() },
            { viewModel.prepareExtendVpn() })
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        // Cancelling fires HomeAnimatorCancelListener, which strips the set's listeners, including
        // the end listener that touches views.
        connectActionAnimatorSet?.cancel()
        secondaryAnimatorSet?.cancel()
        disconnectedActionAnimatorSet?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first, so the view model can refresh each time the
        // screen comes back.
        viewModel.resumeEvent.dispatch(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinding()) {
            // Pads the root's top by the system-bar height, so content sits below the status bar.
            // The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(mainRoot) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                mainRoot.updatePadding(top = systemBars.top)
                insets
            }
            // Asks for an insets pass now, so the listener runs for the current insets.
            ViewCompat.requestApplyInsets(view)
            cmMainDashboardStatusOn.invisible()
            ivSettings.setOnClickListener { viewModel.onSettingsClicked() }
            ivWebShortcut.setOnClickListener { viewModel.onClickToWebShortClicked() }
            ivWebVpn.setOnClickListener { viewModel.onClickFromWebVpn() }
            vSwitchLocation.root.setOnClickListener { viewModel.onSwitchLocationClicked() }
            vExtendVpn.root.setOnClickListener { viewModel.onExtendVpnClicked() }
            ivConnect.setOnClickListener { viewModel.mainActionClicked() }
            tvHomePremium.setOnClickListener(ScreenClickListener(this@HomeFragment, 1))
            lavMain.setMaintainOriginalImageBounds(true)
            lavMainActive.setMaintainOriginalImageBounds(true)
            // The view model calls this when it wants the permission hint. The hint is anchored at
            // the binding root's on-screen position.
            viewModel.showVpnPermissionHint = {
                val (x: Int, y: Int) = root.screenLocation()
                showVpnPermissionHint(x, y)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient_new_b)
        // Resolved at call time, so the view model always gets the current context. requireContext
        // throws if the fragment is no longer attached.
        viewModel.requireContext = { requireContext() }
        bindViewModel(viewModel, args)
        with(viewModel) {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if
            // the fragment lives on.
            disconnectEvent.observe(viewLifecycleOwner) { animateDisconnectAction() }
            disconnectedState.observe(viewLifecycleOwner) { showDisconnectedState() }
            jumpDisconnectedEvent.observe(viewLifecycleOwner) { jumpDisconnectedAction() }
            homeState.observe(viewLifecycleOwner) { showShortcut(it) }
            // The connection state is derived from the current shortcut with stateOf.
            currentScState.observe(viewLifecycleOwner) { showStatus(it.shortcut.stateOf()) }
        }
    }

    /** The shown shortcut's card, bound by its mode (Streaming's disclaimer while an enhancer is on). */
    private fun showShortcut(state: HomeViewModel.HomeState) {
        // Any enhancer state other than ConfigurableState gives null here, so the flag passed to
        // bind is false.
        val enhancers = state.enhancers as? ProtectionState2.ConfigurableState
        // Nothing is bound when no shortcut is shown. The flag is true if either clearWebEnabled
        // or clearShieldEnabled is on. For example, web on and shield off gives true.
        state.shownShortcut?.run { mode.bind(shortcut, requireBinding().vSwitchLocation, enhancers?.run { clearWebEnabled || clearShieldEnabled } == true) }
    }

    /** Only the status line of the connection's state shows. */
    private fun showStatus(state: ConnectionState2) = with(requireBinding()) {
        // Exactly one status view is visible. Connecting shows only vMainStatusConnecting, and
        // Connected shows only vMainStatusConnected. Any other state falls to the disconnected
        // text.
        tvMainStatusDisconnected.isVisible = state != ConnectionState2.Connecting && state != ConnectionState2.Connected
        vMainStatusConnecting.isVisible = state == ConnectionState2.Connecting
        vMainStatusConnected.isVisible = state == ConnectionState2.Connected
    }

    public override fun handleCommand(command: Command, args: Bundle?) {
        when (command) {
            // BILLING, DETAIL and SETTINGS read their bundle with !!, so the caller must pass
            // non-null args for them or a NullPointerException is thrown.
            Command.BACK -> navController().popBackStack()
            Command.RATE_FLOW -> navController().navigate(ToRateFlow(null, null, null))
            Command.BILLING -> handleBillingArgs(args)
            // These three commands all open a web page built from the bundle.
            Command.BILLING_WEB, Command.CABINET, Command.EXTENSION -> handleSiteArgs(args)
            Command.DETAIL -> handleDetailArgs(args)
            Command.SETTINGS -> {
                val settingsArgs = SettingsArgs.fromBundle(args!!)
                navController().navigate(ToSettings(settingsArgs.utmSource,
                    settingsArgs.utmMedium,
                    settingsArgs.utmCampaign))
            }
            Command.PAYPAL_WARNING -> showPaypalWarning()
            Command.SUPPORT -> requireContext().supportBundle(args)
            // The alias navigates by destination id through the given controller.
            Command.SHARE_REFERRAL -> navigateTo(R.id.to_referral, navController())
            Command.DEVICES -> navigateTo(R.id.to_devices, navController())
        }
    }

    private fun showPaypalWarning() {
        // The first option opens the PayPal cabinet through the view model. The second option runs
        // no code.
        requireContext().showWarning(icon = R.drawable.ic_dialog_exclamation,
            title = R.string.main_error_title_paypal_sunset,
            details = R.string.main_error_msg_paypal_sunset,
            option1 = R.string.main_error_action_paypal_sunset_update,
            option2 = R.string.main_error_action_paypal_sunset_skip,
            onOption1 = { viewModel.openPaypalCabinet() },
            onOption2 = {})
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return HomeBinding.inflate(inflater, container, false)
    }

    private fun handleBillingArgs(args: Bundle?) {
        val shortcutArgs = ShortcutArgs.fromBundle(args!!)
        navController().navigate(ToPaywall(shortcutArgs.caller,
            shortcutArgs.utmSource,
            shortcutArgs.utmMedium,
            shortcutArgs.utmCampaign,
            false))
    }

    private fun handleDetailArgs(args: Bundle?) {
        val detailArgs = DetailArgs.fromBundle(args!!)
        navController().navigate(ToDetail(detailArgs.groupId,
            detailArgs.groupSlug,
            detailArgs.caller,
            detailArgs.utmSource,
            detailArgs.utmMedium,
            detailArgs.utmCampaign))
    }

    private fun handleSiteArgs(args: Bundle?) {
        requireContext().openWebActivityFromQueryParameterAndFinish(args)
    }

    private fun showVpnPermissionHint(x: Int, y: Int) {
        // The disclaimer is shown in the vPermissionVpn view at the given screen position.
        // Confirming it calls prepareVpn.
        permissionHelper.showPermissionDisclaimer(this, requireBinding().vPermissionVpn.root, x, y) { viewModel.prepareVpn() }
    }

    private fun showDisconnectedState() {
        with(requireBinding()) {
            // The button is dimmed to half opacity and keeps its click listener.
            ivConnect.setImageResource(R.drawable.ic_home_disconnected)
            ivConnect.setAlpha(0.5f)
        }
    }

    /**
     * Cross-fades from lavMainActive to lavMain. lavMain fades in over 200 ms and lavMainActive
     * fades out over 500 ms, both at once, so the set ends after 500 ms. The button is disabled
     * for that time.
     */
    private fun animateDisconnectAction() {
        with(requireBinding()) {
            log("ACTION -> animateDisconnectActionStatus disconnectedActionAnimatorSet ${disconnectedActionAnimatorSet?.isStarted}, ${disconnectedActionAnimatorSet?.isRunning} lavMainActive ${lavMainActive.isAnimating}, lavMain ${lavMain.isAnimating}")
            // this has to go either when animation is in progress
            if (disconnectedActionAnimatorSet?.isStarted == true) return
            if (disconnectedActionAnimatorSet?.isRunning == true) return

            ivConnect.setEnabled(false)
            // Alpha is zeroed before the view is shown, so lavMain does not flash at full opacity
            // before its fade-in.
            lavMain.setAlpha(0.0f)
            lavMain.visible()
            lavMain.playAnimation()
            val lavIdleAlphaAnimation: ObjectAnimator = ObjectAnimator.ofFloat(lavMain, View.ALPHA, 0.0f, 1.0f)
            lavIdleAlphaAnimation.setDuration(200L)
            lavIdleAlphaAnimation.setInterpolator(AccelerateDecelerateInterpolator())
            val lavLoadingAlphaAnimation: ObjectAnimator = ObjectAnimator.ofFloat(lavMainActive, View.ALPHA, 1.0f, 0.0f)
            lavLoadingAlphaAnimation.setDuration(500L)
            lavLoadingAlphaAnimation.setInterpolator(AccelerateDecelerateInterpolator())
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(lavIdleAlphaAnimation, lavLoadingAlphaAnimation)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The end callback can arrive after the view is detached; this guard keeps it
                    // from touching those views.
                    if (view?.isAttachedToWindow != true) return
                    ivConnect.setEnabled(true)
                    lavMainActive.pauseAnimation()
                    lavMainActive.gone()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Added after the end listener. On cancel it clears both listeners.
            animatorSet.addListener(HomeAnimatorCancelListener())
            animatorSet.start()
            // Stored so later calls and onDestroy can see and stop this set.
            disconnectedActionAnimatorSet = animatorSet
        }
    }

    /**
     * Reaches the same end state as animateDisconnectAction without animating: lavMain plays,
     * lavMainActive hides and the button is enabled.
     */
    private fun jumpDisconnectedAction() {
        with(requireBinding()) {
            log("ACTION -> jumpDisconnectedActionStatus disconnectedActionAnimatorSet ${disconnectedActionAnimatorSet?.isStarted}, ${disconnectedActionAnimatorSet?.isRunning} lavMainActive ${lavMainActive.isAnimating}, lavMain ${lavMain.isAnimating}")
            // this has to go either when animation is in progress
            if (disconnectedActionAnimatorSet?.isStarted == true) return
            if (disconnectedActionAnimatorSet?.isRunning == true) return
            // Skips the jump when the screen is already idle. For example, lavMain animating and
            // lavMainActive stopped means nothing needs to change.
            if (lavMain.isAnimating && !(lavMainActive.isAnimating)) return

            ivConnect.setEnabled(true)
            lavMain.playAnimation()
            lavMain.visible()
            lavMainActive.pauseAnimation()
            lavMainActive.gone()
        }
    }


    /**
     * A function object that, when invoked, reads the given view's screen location and shows the
     * permission hint there.
     */
    private class ShowPopupOnViewAction(private val view: View, private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            val (x: Int, y: Int) = view.screenLocation()
            fragment.showVpnPermissionHint(x, y)
        }
    }

    /**
     * handleCommand's when has a branch for every value listed here.
     */
    enum class Command {
        BACK, RATE_FLOW, BILLING, BILLING_WEB, DETAIL, SETTINGS, PAYPAL_WARNING, CABINET, SUPPORT, SHARE_REFERRAL, EXTENSION, DEVICES
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Listener whose only work is on cancel, where it removes every listener from the animator.
     */
    private class HomeAnimatorCancelListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
