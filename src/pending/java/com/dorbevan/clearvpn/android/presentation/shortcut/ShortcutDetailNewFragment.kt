/*
 * Renders a shortcut's detail screen: a dashboard with enhancer switches, VPN status with a
 * connection timer and the current location with a flag, above an Epoxy list of shortcut items,
 * with an optional search bar, hashtag chips and a bottom button bar. One observer of the view
 * model's state redraws every part of the screen on each emission. User input goes to view model
 * methods, and navigation comes back through handleCommand. Flags that mark an animation as
 * running live on the view model and are set by the transition listeners, so the animate methods
 * refuse to start a second transition on top of one already playing. onViewCreated resets isReady,
 * so the first renderState call after it fixes the initial visibility of the search bar and
 * hashtag row.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import base.BaseFragment
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.dorbevan.clearvpn.android.R
import databinding.ShortcutDetailNewBinding
import app.api.model.ConnectionState
import model.EnhancerState
import model.GeoState
import model.GeoText
import model.ShortcutDetail
import model.ShortcutType
import model.VpnStatus
import model.connectionStartTime
import app.model.isConnected
import app.ui.nodes.ShortcutDetailNodesFragmentArgs as NodesArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.VpnPermissionHelper
import app.ui.reportissue.ReportIssueArgs as ShortcutDeepLinkArgs
import shortcut.EmptyAnimatorListener
import app.ui.shortcut.EmptyTextWatcher
import app.ui.shortcut.ToPaywall as NavigateToShortcutDetails
import app.ui.shortcut.ToExpanded as NavigateToShortcutExpanded
import app.ui.shortcut.ToNodes as NavigateToShortcutNodes
import app.ui.shortcut.ToReport as NavigateToShortcutResult
import app.ui.shortcut.SearchTextWatcher
import shortcut.ShortcutDetailUiState
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel as ShortcutDetailViewModel
import app.shortcut.expanded.ShortcutExpandedFragmentArgs as ShortcutExpandedArgs
import shortcut.ShortcutItem
import shortcut.StatusAnimationListener
import shortcut.bindHashtagView
import shortcut.createHashtagView
import app.insets.InsetsListener
import util.NavigationHelper
import app.support.clearImage
import util.configure
import app.support.dp
import util.focus
import app.support.hide
import app.support.hideKeyboard
import util.inputText
import app.support.invisible
import util.isKeyboardShown
import util.load
import util.setupProgressAnimation
import app.support.show

/**
 * Screen typed by its view binding and by the ShortcutCommand values that handleCommand dispatches
 * on; the base class supplies binding, navController, bindViewModel and the command routing.
 */
class ShortcutDetailNewFragment : BaseFragment<ShortcutDetailNewBinding, ShortcutCommand>() {

    /**
     * Holds the screen state and also the animation, keyboard and readiness flags that must
     * persist between observer calls.
     */
    private val viewModel: ShortcutDetailViewModel by viewModel()
    /**
     * Arguments handed to the view model through bindViewModel once the activity is created.
     */
    private val navArgs: ShortcutExpandedArgs by navArgs()
    /**
     * Injected Epoxy controller. onViewCreated attaches it to the list and wires its click
     * listeners, and every state emission gives it a fresh ShortcutDetailUiState.
     */
    private val shortcutsController: ShortcutsController by inject()
    /**
     * Drives the VPN permission prompt: onAttach starts the request and showVpnPermission places a
     * hint on screen.
     */
    private val permissionDialog: VpnPermissionHelper by inject()

    /**
     * The connected-status fade sequence. It is kept so a later Connected emission can check
     * whether it has started, and so onDestroy can cancel it.
     */
    private var transitionAnimator: AnimatorSet? = null

    /**
     * Progress drawable animation created in onViewCreated. It is started while connecting and
     * stopped in every other status.
     */
    private var statusAnimation: Animatable? = null
    /**
     * Back handling for layers inside the screen. It is created disabled, and the enhancer
     * rendering turns it on whenever the enhancer panel is open or the search bar is visible;
     * otherwise the press goes to the dispatcher's other callbacks.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // With no state yet there is nothing to close, so the press is dropped.
            val state = viewModel.stateLiveData.value ?: return

            // Layers close in priority order: the open enhancer panel first, then the search bar.
            // Only when neither is open does the screen leave through the BACK command.
            when {
                state.hasVpnDetail -> {
                    viewModel.onBackToDetail()
                }
                state.isSearchVisible -> {
                    viewModel.isSearchVisible = false
                }
                else -> {
                    viewModel.onCommand(ShortcutCommand.BACK)
                }
            }
        }
    }

    /**
     * Marks search transitions as running on the view model so animateSearchContainer ignores
     * calls while one plays. The same object is added to every new TransitionSet.
     */
    private val searchTransitionListener = object : TransitionListenerAdapter() {
        override fun onTransitionCancel(transition: Transition) {
            viewModel.isSearchAnimating = false
            // The shared listener detaches itself on cancel and on end so it doesn't stay
            // registered on finished sets.
            transition.removeListener(this)
        }

        override fun onTransitionEnd(transition: Transition) {
            viewModel.isSearchAnimating = false
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
            viewModel.isSearchAnimating = true
        }
    }

    /**
     * The same pattern for the bottom bar; isButtonAnimating guards both animateBottomBar and
     * animateButtonContainer.
     */
    private val buttonTransitionListener = object : TransitionListenerAdapter() {
        override fun onTransitionCancel(transition: Transition) {
            viewModel.isButtonAnimating = false
            transition.removeListener(this)
        }

        override fun onTransitionEnd(transition: Transition) {
            viewModel.isButtonAnimating = false
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
            viewModel.isButtonAnimating = true
        }
    }

    /**
     * Shows a permission hint anchored on the vPermissionVpn layout at the given coordinates. A
     * grant reports onPermissionGranted, the same call the onAttach request uses.
     */
    fun showVpnPermission(x: Int, y: Int) {
        permissionDialog.showPermissionHint(this, binding.vPermissionVpn.root, x, y) {
            viewModel.onPermissionGranted()
        }
    }

    /**
     * Called from the keyboard's search action; reads the field's current text and passes it to
     * the view model as the query.
     */
    private fun submitSearch() {
        val searchInput = binding.viewSearchContainer.edtInputSearch.inputText()
        viewModel.onSearchInput(searchInput)
    }

    /**
     * Carries out commands raised by the view model. BILLING, REPORT, DETAIL and NODES parse typed
     * arguments from the bundle and require it to be non-null, since args!! throws a
     * NullPointerException otherwise. The web, app and support commands pass the bundle unchanged
     * to NavigationHelper.
     */
    override fun handleCommand(command: ShortcutCommand, args: Bundle?) {
        when (command) {
            ShortcutCommand.BACK -> {
                // The keyboard is closed before popping so it doesn't stay over the previous
                // screen.
                requireView().hideKeyboard()
                navController.popBackStack()
            }
            ShortcutCommand.BILLING -> {
                // The bundle's fields are copied in order into the destination; the last argument
                // is always false here.
                val data = ShortcutArgs.fromBundle(args!!)
                navController.navigate(
                    NavigateToShortcutDetails(
                        data.id,
                        data.actions,
                        data.linkToActivate,
                        data.accentColor,
                        false,
                    ),
                )
            }
            // Three commands share one path: the bundle goes to openUrl as it is.
            ShortcutCommand.BILLING_WEB, ShortcutCommand.ACTION_WEB, ShortcutCommand.READ_MORE -> {
                NavigationHelper.openUrl(
                    requireContext(),
                    args,
                )
            }
            ShortcutCommand.ACTION_APP -> {
                NavigationHelper.openApp(
                    requireContext(),
                    args,
                )
            }
            ShortcutCommand.SUPPORT -> {
                NavigationHelper.openSupport(
                    requireContext(),
                    args,
                )
            }
            ShortcutCommand.REPORT -> {
                // The report destination receives all five parsed fields in the same order.
                val data = ShortcutDeepLinkArgs.fromBundle(args!!)
                navController.navigate(
                    NavigateToShortcutResult(
                        data.stateId,
                        data.resultType,
                        data.reportType,
                        data.vpnLogId,
                        data.byProfile,
                    ),
                )
            }
            ShortcutCommand.DETAIL -> {
                // Parses the bundle as expanded-screen args and forwards them, with the second
                // argument always null.
                val data = ShortcutExpandedArgs.fromBundle(args!!)
                navController.navigate(
                    NavigateToShortcutExpanded(
                        data.stateId,
                        null,
                        data.resultType,
                        data.byProfile,
                        data.vpnLogId,
                        data.lastUpdateDate,
                    ),
                )
            }
            ShortcutCommand.NODES -> {
                // The node list destination receives the bundle's fields in order, with the fifth
                // argument always null and the last always false.
                val data = NodesArgs.fromBundle(args!!)
                navController.navigate(
                    NavigateToShortcutNodes(
                        data.shortcutId,
                        data.title,
                        data.subtitle,
                        data.iconUrl,
                        null,
                        data.accentColor,
                        data.profileId,
                        data.countryCode,
                        data.serverId,
                        false,
                    ),
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShortcutDetailNewBinding {
        // attachToParent is false, as fragment views require; the container only supplies layout
        // params.
        return ShortcutDetailNewBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binds the view model to this screen with the navigation arguments before any state is
        // observed.
        bindViewModel(viewModel, navArgs)

        // The view model gets a Context on demand through this lambda. requireContext throws if it
        // is called after the fragment is detached.
        viewModel.contextSupplier = { requireContext() }
        // Each emission redraws four parts in order: enhancer, VPN status, location, then list
        // data and the search bar. The observer is tied to the view's lifecycle, so it stops when
        // the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            val enhancerState = state.enhancerState
            val hasVpnDetail = state.hasVpnDetail
            val isSearchVisible = state.isSearchVisible
            val bindingDashboard = binding.viewDetailDashboard

            // render enhancer
            with(bindingDashboard) {
                // Each enhancer branch first clears or replaces the row click listeners and the
                // switch change listeners, so callbacks set for an earlier state don't carry into
                // the next one.
                when (enhancerState) {
                    // Both hidden variants remove the enhancer area, its placeholder, the overlay
                    // and the anchor, and drop every listener.
                    EnhancerState.Hidden.Unsupported, EnhancerState.Hidden.Disconnected -> {
                        binding.vMainDashboardPlaceholderEnhanced.hide()

                        clMainDashboardEnhancerWeb.setOnClickListener(null)
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        ivMainDashboardEnhancerLockWeb.hide()

                        clMainDashboardEnhancerShield.setOnClickListener(null)
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        ivMainDashboardEnhancerLockShield.hide()

                        llDashboardEnhancerContainer.hide()
                        binding.ivDashboardOverlay.hide()
                        binding.ivDashboardOverlay.setOnClickListener(null)
                        // With no enhancer panel to close, back handling depends only on whether
                        // search is visible.
                        backCallback.isEnabled = isSearchVisible

                        clMainDashboardEnhancerImmutable.hide()
                        clMainDashboardEnhancerAnchor.hide()
                        clMainDashboardEnhancerAnchor.setOnClickListener(null)
                    }
                    is EnhancerState.Shown.Locked -> {
                        // Locked: the switches are hidden but keep their space, lock icons appear,
                        // and tapping either row reports a locked click instead of toggling.
                        binding.vMainDashboardPlaceholderEnhanced.show()

                        clMainDashboardEnhancerWeb.setOnClickListener { viewModel.onEnhancerLockedClick() }
                        // The listener is dropped before forcing the switch off, so the
                        // programmatic change reaches no handler.
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerWeb.isEnabled = false
                        switchMainDashboardEnhancerWeb.isChecked = false
                        switchMainDashboardEnhancerWeb.invisible()
                        ivMainDashboardEnhancerLockWeb.show()

                        clMainDashboardEnhancerShield.setOnClickListener { viewModel.onEnhancerLockedClick() }
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerShield.isEnabled = false
                        switchMainDashboardEnhancerShield.isChecked = false
                        switchMainDashboardEnhancerShield.invisible()
                        ivMainDashboardEnhancerLockShield.show()

                        clMainDashboardEnhancerImmutable.hide()
                        clMainDashboardEnhancerAnchor.show()
                        // The anchor toggles the panel through the view model. The overlay behind
                        // the open panel closes it through onBackToDetail, the same call the back
                        // callback makes.
                        clMainDashboardEnhancerAnchor.setOnClickListener { viewModel.onEnhancerAnchorClick() }
                        binding.ivDashboardOverlay.setOnClickListener { viewModel.onBackToDetail() }

                        // Open panel: the list container and overlay are shown, back handling is
                        // enabled so back closes the panel, the anchor shows its hide text and the
                        // arrow is rotated 180 degrees.
                        if (hasVpnDetail) {
                            llDashboardEnhancerContainer.show()
                            binding.ivDashboardOverlay.show()
                            backCallback.isEnabled = true
                            tvMainDashboardEnhancerAnchor.setText(R.string.main_dashboard_enhancer_hide)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 180.0f
                        } else {
                            llDashboardEnhancerContainer.hide()
                            binding.ivDashboardOverlay.hide()
                            backCallback.isEnabled = isSearchVisible
                            // The collapsed label formats an active count and a total. In the
                            // locked state both are fixed: 0 active out of 2.
                            tvMainDashboardEnhancerAnchor.text =
                                getString(R.string.main_dashboard_enhancer_active, 0, 2)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 0.0f
                        }
                    }
                    is EnhancerState.Shown.Available.Disabled.AllOff -> {
                        // The disabled variants show switches at half alpha, unclickable and
                        // without row listeners, so they show the current setting but can't change
                        // it.
                        binding.vMainDashboardPlaceholderEnhanced.show()

                        clMainDashboardEnhancerWeb.setOnClickListener(null)
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerWeb.isEnabled = false
                        switchMainDashboardEnhancerWeb.isChecked = false
                        switchMainDashboardEnhancerWeb.alpha = 0.5f
                        switchMainDashboardEnhancerWeb.show()
                        ivMainDashboardEnhancerLockWeb.hide()

                        clMainDashboardEnhancerShield.setOnClickListener(null)
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerShield.isEnabled = false
                        switchMainDashboardEnhancerShield.isChecked = false
                        switchMainDashboardEnhancerShield.alpha = 0.5f
                        switchMainDashboardEnhancerShield.show()
                        ivMainDashboardEnhancerLockShield.hide()

                        // The immutable block appears only for AllOff and AllOn, not for Partial,
                        // Enabled or Locked.
                        clMainDashboardEnhancerImmutable.show()
                        clMainDashboardEnhancerAnchor.show()
                        clMainDashboardEnhancerAnchor.setOnClickListener { viewModel.onEnhancerAnchorClick() }
                        binding.ivDashboardOverlay.setOnClickListener { viewModel.onBackToDetail() }

                        if (hasVpnDetail) {
                            llDashboardEnhancerContainer.show()
                            binding.ivDashboardOverlay.show()
                            backCallback.isEnabled = true
                            tvMainDashboardEnhancerAnchor.setText(R.string.main_dashboard_enhancer_hide)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 180.0f
                        } else {
                            llDashboardEnhancerContainer.hide()
                            binding.ivDashboardOverlay.hide()
                            backCallback.isEnabled = isSearchVisible
                            tvMainDashboardEnhancerAnchor.text =
                                getString(R.string.main_dashboard_enhancer_active, 0, enhancerState.total)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 0.0f
                        }
                    }
                    is EnhancerState.Shown.Available.Disabled.AllOn -> {
                        binding.vMainDashboardPlaceholderEnhanced.show()

                        clMainDashboardEnhancerWeb.setOnClickListener(null)
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerWeb.isEnabled = false
                        switchMainDashboardEnhancerWeb.isChecked = true
                        switchMainDashboardEnhancerWeb.alpha = 0.5f
                        switchMainDashboardEnhancerWeb.show()
                        ivMainDashboardEnhancerLockWeb.hide()

                        clMainDashboardEnhancerShield.setOnClickListener(null)
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerShield.isEnabled = false
                        switchMainDashboardEnhancerShield.isChecked = true
                        switchMainDashboardEnhancerShield.alpha = 0.5f
                        switchMainDashboardEnhancerShield.show()
                        ivMainDashboardEnhancerLockShield.hide()

                        clMainDashboardEnhancerImmutable.show()
                        clMainDashboardEnhancerAnchor.show()
                        clMainDashboardEnhancerAnchor.setOnClickListener { viewModel.onEnhancerAnchorClick() }
                        binding.ivDashboardOverlay.setOnClickListener { viewModel.onBackToDetail() }

                        if (hasVpnDetail) {
                            llDashboardEnhancerContainer.show()
                            binding.ivDashboardOverlay.show()
                            backCallback.isEnabled = true
                            tvMainDashboardEnhancerAnchor.setText(R.string.main_dashboard_enhancer_hide)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 180.0f
                        } else {
                            llDashboardEnhancerContainer.hide()
                            binding.ivDashboardOverlay.hide()
                            backCallback.isEnabled = isSearchVisible
                            // AllOn passes 2 as the active count with both switches checked, and
                            // shows the active marker.
                            tvMainDashboardEnhancerAnchor.text =
                                getString(R.string.main_dashboard_enhancer_active, 2, enhancerState.total)
                            ivMainDashboardEnhancerAnchorActive.show()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 0.0f
                        }
                    }
                    is EnhancerState.Shown.Available.Disabled.Partial -> {
                        binding.vMainDashboardPlaceholderEnhanced.show()

                        clMainDashboardEnhancerWeb.setOnClickListener(null)
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerWeb.isEnabled = false
                        // Partial copies the state's web and shield flags onto the disabled
                        // switches, so each can show on or off.
                        switchMainDashboardEnhancerWeb.isChecked = enhancerState.isWebEnabled
                        switchMainDashboardEnhancerWeb.alpha = 0.5f
                        switchMainDashboardEnhancerWeb.show()
                        ivMainDashboardEnhancerLockWeb.hide()

                        clMainDashboardEnhancerShield.setOnClickListener(null)
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerShield.isEnabled = false
                        switchMainDashboardEnhancerShield.isChecked = enhancerState.isShieldEnabled
                        switchMainDashboardEnhancerShield.alpha = 0.5f
                        switchMainDashboardEnhancerShield.show()
                        ivMainDashboardEnhancerLockShield.hide()

                        clMainDashboardEnhancerImmutable.hide()
                        clMainDashboardEnhancerAnchor.show()
                        clMainDashboardEnhancerAnchor.setOnClickListener { viewModel.onEnhancerAnchorClick() }
                        binding.ivDashboardOverlay.setOnClickListener { viewModel.onBackToDetail() }

                        if (hasVpnDetail) {
                            llDashboardEnhancerContainer.show()
                            binding.ivDashboardOverlay.show()
                            backCallback.isEnabled = true
                            tvMainDashboardEnhancerAnchor.setText(R.string.main_dashboard_enhancer_hide)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 180.0f
                        } else {
                            llDashboardEnhancerContainer.hide()
                            binding.ivDashboardOverlay.hide()
                            backCallback.isEnabled = isSearchVisible
                            tvMainDashboardEnhancerAnchor.text = getString(
                                R.string.main_dashboard_enhancer_active,
                                enhancerState.active,
                                enhancerState.total,
                            )
                            // The active marker appears only when at least one feature is on. With
                            // active 0 the count still renders, but the marker is hidden.
                            if (enhancerState.active > 0) {
                                ivMainDashboardEnhancerAnchorActive.show()
                            } else {
                                ivMainDashboardEnhancerAnchorActive.hide()
                            }
                            ivMainDashboardEnhancerAnchorArrow.rotation = 0.0f
                        }
                    }
                    is EnhancerState.Shown.Available.Enabled -> {
                        binding.vMainDashboardPlaceholderEnhanced.show()

                        clMainDashboardEnhancerWeb.setOnClickListener(null)
                        // Enabled is the only state whose switches can be changed and are drawn at
                        // full alpha.
                        switchMainDashboardEnhancerWeb.isEnabled = true
                        // CompoundButton fires its change listener when setChecked changes the
                        // value. The listener is therefore detached before isChecked is synced
                        // from state and reattached after; otherwise each render would send the
                        // state back to onWebProtectionChanged.
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerWeb.isChecked = enhancerState.isWebEnabled
                        switchMainDashboardEnhancerWeb.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onWebProtectionChanged(isChecked)
                        }
                        switchMainDashboardEnhancerWeb.alpha = 1.0f
                        switchMainDashboardEnhancerWeb.show()
                        ivMainDashboardEnhancerLockWeb.hide()

                        clMainDashboardEnhancerShield.setOnClickListener(null)
                        switchMainDashboardEnhancerShield.isEnabled = true
                        // The shield switch uses the same order: detach, sync, reattach.
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener(null)
                        switchMainDashboardEnhancerShield.isChecked = enhancerState.isShieldEnabled
                        switchMainDashboardEnhancerShield.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onShieldChanged(isChecked)
                        }
                        switchMainDashboardEnhancerShield.alpha = 1.0f
                        switchMainDashboardEnhancerShield.show()
                        ivMainDashboardEnhancerLockShield.hide()

                        clMainDashboardEnhancerImmutable.hide()
                        clMainDashboardEnhancerAnchor.show()
                        clMainDashboardEnhancerAnchor.setOnClickListener { viewModel.onEnhancerAnchorClick() }
                        binding.ivDashboardOverlay.setOnClickListener { viewModel.onBackToDetail() }

                        if (hasVpnDetail) {
                            llDashboardEnhancerContainer.show()
                            binding.ivDashboardOverlay.show()
                            backCallback.isEnabled = true
                            tvMainDashboardEnhancerAnchor.setText(R.string.main_dashboard_enhancer_hide)
                            ivMainDashboardEnhancerAnchorActive.hide()
                            ivMainDashboardEnhancerAnchorArrow.rotation = 180.0f
                        } else {
                            llDashboardEnhancerContainer.hide()
                            binding.ivDashboardOverlay.hide()
                            backCallback.isEnabled = isSearchVisible
                            tvMainDashboardEnhancerAnchor.text = getString(
                                R.string.main_dashboard_enhancer_active,
                                enhancerState.active,
                                enhancerState.total,
                            )
                            if (enhancerState.active > 0) {
                                ivMainDashboardEnhancerAnchorActive.show()
                            } else {
                                ivMainDashboardEnhancerAnchorActive.hide()
                            }
                            ivMainDashboardEnhancerAnchorArrow.rotation = 0.0f
                        }
                    }
                }
            }

            // render status
            val vpnStatus = state.vpnStatus
            // Each status branch decides which of the off label, failure label, progress spinner,
            // connected label and timer block is visible.
            with(bindingDashboard) {
                when (vpnStatus) {
                    // Idle clears the title, restores the generic status label, shows the off
                    // text, stops the progress animation and stops the chronometer with its base
                    // reset to 0.
                    VpnStatus.Idle -> {
                        // Clearing the flag here lets the next move into Connected play its fade
                        // sequence again.
                        viewModel.isStatusAnimating = false

                        tvMainDashboardStatusTitle.hide()
                        tvMainDashboardStatusTitle.text = ""

                        tvMainDashboardStatusLabel.show()
                        tvMainDashboardStatusLabel.setText(R.string.main_dashboard_label_status)

                        tvMainDashboardStatusOff.show()

                        tvMainDashboardStatusFailed.hide()

                        statusAnimation?.stop()
                        clMainDashboardStatusProgress.hide()

                        tvMainDashboardStatusConnected.hide()
                        cmMainDashboardStatusOn.stop()
                        cmMainDashboardStatusOn.base = 0L
                        clMainDashboardStatusOn.hide()
                    }
                    is VpnStatus.Active -> {
                        when (vpnStatus.connectionState) {
                            // Connecting shows only the progress animation under the generic
                            // label; the timer stays stopped and hidden.
                            ConnectionState.Connecting -> {
                                viewModel.isStatusAnimating = false

                                tvMainDashboardStatusTitle.hide()
                                tvMainDashboardStatusTitle.text = ""

                                tvMainDashboardStatusLabel.show()
                                tvMainDashboardStatusLabel.setText(R.string.main_dashboard_label_status)

                                tvMainDashboardStatusOff.hide()

                                tvMainDashboardStatusFailed.hide()

                                statusAnimation?.start()
                                clMainDashboardStatusProgress.show()

                                tvMainDashboardStatusConnected.hide()
                                clMainDashboardStatusOn.hide()
                                cmMainDashboardStatusOn.stop()
                                cmMainDashboardStatusOn.base = 0L
                            }
                            ConnectionState.Connected -> {
                                // Picker shortcuts drop the label line entirely; other types show
                                // the status title above the subtitle.
                                if (vpnStatus.shortcutType == ShortcutType.Picker) {
                                    tvMainDashboardStatusLabel.hide()
                                    tvMainDashboardStatusLabel.text = ""
                                } else {
                                    tvMainDashboardStatusLabel.text = vpnStatus.statusTitle
                                    tvMainDashboardStatusLabel.show()
                                }
                                tvMainDashboardStatusTitle.show()
                                tvMainDashboardStatusTitle.text = vpnStatus.statusSubtitle

                                tvMainDashboardStatusOff.hide()

                                tvMainDashboardStatusFailed.hide()

                                statusAnimation?.stop()
                                clMainDashboardStatusProgress.hide()

                                // The chronometer counts from its base, so setting the base to the
                                // connection start makes the elapsed time run from the connection
                                // rather than from this render.
                                cmMainDashboardStatusOn.base = vpnStatus.connectionStartTime()
                                cmMainDashboardStatusOn.start()

                                // A previous state of Initial or Connected means this emission
                                // isn't a fresh move into Connected. In that case the final layout
                                // is shown without animation; any other previous state, such as
                                // Connecting, plays the reveal.
                                val previousState = vpnStatus.previousState
                                if (previousState != ConnectionState.Initial &&
                                    previousState != ConnectionState.Connected
                                ) {
                                    // The sequence starts only once. The view model flag blocks
                                    // repeat emissions, and the started check blocks overlapping
                                    // an existing set. Both views begin at alpha 0 so the
                                    // animation starts them from transparent.
                                    if (!viewModel.isStatusAnimating && (transitionAnimator?.isStarted != true)) {
                                        viewModel.isStatusAnimating = true
                                        bindingDashboard.tvMainDashboardStatusConnected.alpha = 0f
                                        bindingDashboard.tvMainDashboardStatusConnected.show()
                                        bindingDashboard.clMainDashboardStatusOn.alpha = 0f
                                        bindingDashboard.clMainDashboardStatusOn.show()
                                        // Fades the connected label in over 200 ms.
                                        val animatorOff = ObjectAnimator.ofFloat(
                                            bindingDashboard.tvMainDashboardStatusConnected,
                                            View.ALPHA,
                                            0f,
                                            1f
                                        ).apply {
                                            duration = 200
                                            interpolator = AccelerateDecelerateInterpolator()
                                        }
                                        // Then fades the same label back out over 500 ms.
                                        val animatorConnected = ObjectAnimator.ofFloat(
                                            bindingDashboard.tvMainDashboardStatusConnected,
                                            View.ALPHA,
                                            1f,
                                            0f
                                        ).apply {
                                            duration = 500
                                            // With sequential playback this delay counts from the
                                            // end of the fade-in. The timeline is: the label fades
                                            // in from 0 to 200 ms, holds until 400 ms and fades
                                            // out by 900 ms, then the status block fades in by
                                            // 1100 ms.
                                            startDelay = 200
                                            interpolator = AccelerateDecelerateInterpolator()
                                        }
                                        val animatorOn = ObjectAnimator.ofFloat(
                                            bindingDashboard.clMainDashboardStatusOn,
                                            View.ALPHA,
                                            0f,
                                            1f
                                        ).apply {
                                            duration = 200
                                            interpolator = AccelerateDecelerateInterpolator()
                                        }
                                        // The three steps play one after another with
                                        // StatusAnimationListener attached. The set is stored in
                                        // transitionAnimator for the checks above and for
                                        // onDestroy.
                                        transitionAnimator = AnimatorSet().apply {
                                            playSequentially(animatorOff, animatorConnected, animatorOn)
                                            addListener(
                                                StatusAnimationListener(
                                                    this@ShortcutDetailNewFragment,
                                                    bindingDashboard,
                                                ),
                                            )
                                            addListener(EmptyAnimatorListener())
                                        }.also { it.start() }
                                    }
                                } else {
                                    // Without a fresh move into Connected, the end layout is
                                    // applied directly, but only when no sequence has started, so
                                    // a running reveal isn't cut short.
                                    if (transitionAnimator?.isStarted != true) {
                                        bindingDashboard.clMainDashboardStatusOn.show()
                                        bindingDashboard.tvMainDashboardStatusConnected.hide()
                                    }
                                }
                            }
                            ConnectionState.Failed -> {
                                // Failed keeps the label and subtitle as Connected does, shows the
                                // failure text, and stops and hides both progress and timer.
                                viewModel.isStatusAnimating = false

                                if (vpnStatus.shortcutType == ShortcutType.Picker) {
                                    tvMainDashboardStatusLabel.hide()
                                    tvMainDashboardStatusLabel.text = ""
                                } else {
                                    tvMainDashboardStatusLabel.text = vpnStatus.statusTitle
                                    tvMainDashboardStatusLabel.show()
                                }
                                tvMainDashboardStatusTitle.show()
                                tvMainDashboardStatusTitle.text = vpnStatus.statusSubtitle

                                tvMainDashboardStatusOff.hide()

                                tvMainDashboardStatusFailed.show()

                                statusAnimation?.stop()
                                clMainDashboardStatusProgress.hide()

                                tvMainDashboardStatusConnected.hide()
                                cmMainDashboardStatusOn.stop()
                                cmMainDashboardStatusOn.base = 0L
                                clMainDashboardStatusOn.hide()
                            }
                            else -> {
                                // Any other connection state renders the same as Idle.
                                viewModel.isStatusAnimating = false

                                tvMainDashboardStatusTitle.hide()
                                tvMainDashboardStatusTitle.text = ""

                                tvMainDashboardStatusLabel.show()
                                tvMainDashboardStatusLabel.setText(R.string.main_dashboard_label_status)

                                tvMainDashboardStatusOff.show()

                                tvMainDashboardStatusFailed.hide()

                                statusAnimation?.stop()
                                clMainDashboardStatusProgress.hide()

                                tvMainDashboardStatusConnected.hide()
                                cmMainDashboardStatusOn.stop()
                                cmMainDashboardStatusOn.base = 0L
                                clMainDashboardStatusOn.hide()
                            }
                        }
                    }
                }
            }

            // render geo
            val geoState = state.geoState
            // isGeoSame selects the alternative text below; connection status is passed to the
            // formatter as isLocationNew.
            val isGeoSame = state.isGeoSame
            val isLocationNew = state.vpnStatus.isConnected()
            with(bindingDashboard) {
                // The location area has three states: loaded text with a flag, a shimmer
                // placeholder while loading, or empty.
                when (geoState) {
                    is GeoState.Ready.Loaded -> {
                        tvMainDashboardGeoContent.show()

                        vShimmerContainerMainDashboard.stopShimmer()
                        vShimmerContainerMainDashboard.hide()
                        val geoInfo = geoState.info

                        // Alternative formatting is used only when the location is marked as
                        // unchanged and the info has a non-empty alternative. Otherwise normal
                        // formatting is used with the connected flag.
                        tvMainDashboardGeoContent.text = if (isGeoSame && geoInfo.alternative.isNotEmpty()) {
                            GeoText.formatAlternative(
                                geoInfo,
                                requireContext(),
                            )
                        } else {
                            GeoText.format(
                                geoInfo,
                                requireContext(),
                                isLocationNew,
                            )
                        }

                        val flagName = GeoText.flagName(geoInfo)

                        // An empty flag name means no flag, so the image is hidden and cleared and
                        // an earlier flag doesn't remain.
                        if (flagName.isEmpty()) {
                            ivMainDashboardFlag.hide()
                            ivMainDashboardFlag.clearImage()
                        } else {
                            // Flags are looked up by drawable resource name in the app package;
                            // getIdentifier returns 0 when no resource has that name.
                            val id = resources.getIdentifier(flagName, "drawable", requireContext().packageName)
                            ivMainDashboardFlag.load(id)
                            ivMainDashboardFlag.show()
                        }
                    }
                    GeoState.Loading -> {
                        // Content and flag become invisible rather than removed, so the area keeps
                        // its size while the shimmer runs.
                        tvMainDashboardGeoContent.invisible()

                        ivMainDashboardFlag.invisible()

                        vShimmerContainerMainDashboard.startShimmer()
                        vShimmerContainerMainDashboard.show()
                    }
                    GeoState.Ready.Empty -> {
                        // Empty leaves the text view visible with no text, removes the flag and
                        // stops the shimmer.
                        tvMainDashboardGeoContent.text = ""
                        tvMainDashboardGeoContent.show()

                        ivMainDashboardFlag.hide()
                        ivMainDashboardFlag.clearImage()

                        vShimmerContainerMainDashboard.stopShimmer()
                        vShimmerContainerMainDashboard.hide()
                    }
                }
            }

            // provide data
            val detail = state.detail
            // renderState runs only once a detail exists; before that the list still receives an
            // empty ui state.
            if (detail != null) {
                renderState(detail, state.hashtags)
            }

            val uiState = if (detail != null) {
                // The header is the selected item's title, falling back to the detail's default
                // item.
                val header = state.selectedItem?.item?.title ?: detail.defaultItem.item.title
                val items = detail.items.map { it.item }
                val searchQuery = state.searchQuery
                // isChanged is true when search visibility disagrees with query emptiness, or when
                // the query or hashtags differ from their previous values. Example: search visible
                // with a typed query gives false != true, which is true.
                val isChanged = (state.isSearchQueryEmpty != isSearchVisible) ||
                    (state.previousSearchQuery != searchQuery) ||
                    (state.previousHashtags != state.hashtags)
                // hasChange marks an emission where this detail's connection state differs from
                // its previous one.
                val hasChange = detail.connectionState != detail.previousState

                // A stored preference model takes precedence; otherwise the default is used.
                val preferenceModel = state.preferenceModel ?: state.defaultPreferenceModel
                ShortcutDetailUiState(
                    header,
                    detail.info.shortcutType,
                    detail.connectionState,
                    isSearchVisible,
                    items,
                    searchQuery,
                    isChanged,
                    hasChange,
                    preferenceModel,
                    state.hashtags,
                    state.isInternalAutoFlow,
                )
            } else {
                // The empty default keeps the controller supplied with data before the detail
                // loads.
                ShortcutDetailUiState()
            }

            // True only on the emission where the state has just become Connected.
            val isConnectedChange = uiState.hasChange && uiState.connectionState == ConnectionState.Connected

            // Picker lists request a new layout 500 ms after a refresh or a fresh connection; the
            // request is posted, so it runs after the setData call below.
            if (uiState.shortcutType == ShortcutType.Picker && (uiState.needRefresh || isConnectedChange)) {
                binding.shortcutsRecyclerView.postDelayed({
                    binding.shortcutsRecyclerView.requestLayout()
                }, 500)
            }

            // The controller rebuilds its models from uiState on every emission.
            shortcutsController.setData(uiState)

            // Search animation runs only for Picker shortcuts. Two combinations act; the mixed
            // ones leave the bar as it is.
            if (state.detail?.info?.shortcutType == ShortcutType.Picker) {
                // Visible with a query: the bar slides in, the bottom bar is hidden 300 ms later,
                // and the view model is told the bar is shown.
                if (isSearchVisible && !state.isSearchQueryEmpty) {
                    animateSearchContainer(true)
                    binding.viewSearchContainer.edtInputSearch.postDelayed(
                        {
                            animateBottomBar(false)
                        },
                        300,
                    )
                    viewModel.onSearchShown(true)
                } else if (!isSearchVisible && state.isSearchQueryEmpty) {
                    // Hidden with an empty query: the keyboard closes, the bar slides out after
                    // its own 300 ms delay, and the view model is told.
                    requireView().hideKeyboard()
                    animateSearchContainer(false)
                    viewModel.onSearchShown(false)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and removes it on destroy; isEnabled still decides whether it
        // handles a press.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // Starts the permission flow when the fragment attaches; both grant and denial report to
        // the view model.
        permissionDialog.showPermissions(
            this,
            { viewModel.onPermissionGranted() },
            { viewModel.onPermissionDenied() },
        )
    }

    override fun onDestroy() {
        // Cancelling stops the status sequence so it doesn't keep driving views after the fragment
        // is gone.
        transitionAnimator?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Focus returns to the search field only if the keyboard was open when the screen last
        // stopped.
        if (!viewModel.isKeyboardVisible) return

        requireView().focus(binding.viewSearchContainer.edtInputSearch)
    }

    override fun onStop() {
        super.onStop()

        // Records keyboard visibility for the next onStart.
        viewModel.isKeyboardVisible = requireView().isKeyboardShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // This listener replaces the container's own inset handling and passes the insets on
            // unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(clDetailContainer) { _, insets ->
                insets
            }
            // keyboard insets
            ViewCompat.setWindowInsetsAnimationCallback(
                view,
                InsetsListener(
                    { clDetailRoot.translationY = 0f },
                    { offset: Int -> clDetailRoot.translationY = -offset.toFloat() },
                    { clDetailRoot.translationY = 0f },
                ),
            )

            // The Animatable that the Connecting status starts.
            statusAnimation = viewDetailDashboard.ivStatusProgress.setupProgressAnimation()

            // Reset so the first renderState for this view applies the initial visibility again.
            viewModel.isReady = false

            shortcutsRecyclerView.run {
                // With a null item animator, RecyclerView doesn't animate item changes when the
                // controller rebuilds.
                itemAnimator = null
                setController(shortcutsController)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // Each item is spaced 8 dp from the next.
                val spaceVertical = 8.dp
                addItemDecoration(EpoxyItemSpacingDecorator(spaceVertical))
            }

            // Controller events are routed to the view model.
            shortcutsController.setShortcutClickListener { viewModel.onShortcutClick(it) }
            shortcutsController.setShortcutExpandClickListener { viewModel.onShortcutExpandClick(it) }
            shortcutsController.setHeaderAllClickListener { viewModel.onHeaderAllClick() }
            shortcutsController.setOnSearchEmptyListener { viewModel.onSearchEmpty() }

            // The three bottom buttons; renderState decides which one is visible and enabled.
            tvDisconnect.setOnClickListener { viewModel.onDisconnectClick() }
            tvTryAgain.setOnClickListener { viewModel.onTryAgainClick() }
            tvCancel.setOnClickListener { viewModel.onCancelClick() }

            btnHashtagOne.setOnClickListener { viewModel.onHashtagOneClick() }
            btnHashtagTwo.setOnClickListener { viewModel.onHashtagTwoClick() }
            btnHashtagThree.setOnClickListener { viewModel.onHashtagThreeClick() }

            viewDetailDashboard.cmMainDashboardStatusOn.configure()

            viewDetailDashboard.btnMainDashboardStatusOn.setOnClickListener { viewModel.onStatusOnClick() }
            viewDetailDashboard.btnMainDashboardStatusOff.setOnClickListener { viewModel.onStatusOffClick() }

            with(viewSearchContainer) {
                ivInputSearchClear.show()
                // The clear button empties the text, and the attached text watchers then see the
                // change.
                ivInputSearchClear.setOnClickListener { edtInputSearch.text?.clear() }

                edtInputSearch.configure()
                edtInputSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Any editor action submits the current text and returns true to mark the action
                // as handled.
                edtInputSearch.setOnEditorActionListener { _, _, _ ->
                    submitSearch()
                    true
                }
                edtInputSearch.addTextChangedListener(SearchTextWatcher(this@ShortcutDetailNewFragment))
                edtInputSearch.addTextChangedListener(EmptyTextWatcher())

                // The tag holds the selected hashtag's ordinal, or DEFAULT_INT when there is none.
                // The cast assumes the tag is always an Int, which this line and renderState
                // maintain.
                btnSearchHashtag.setOnClickListener { viewModel.onSearchHashtagClick(btnSearchHashtag.tag as Int) }
                btnSearchHashtag.tag = DEFAULT_INT
            }

            // The view model reads the list height on demand.
            viewModel.onHeightProvider = { shortcutsRecyclerView.height }
        }
    }

    /**
     * Shows or hides the bottom button bar by changing its visibility in a cloned constraint set,
     * animated as one transition.
     */
    private fun animateBottomBar(isVisible: Boolean) {
        // Does nothing while a button transition is running.
        if (viewModel.isButtonAnimating) return

        // Nothing to do when the bar already has the target visibility.
        if (isVisible && binding.flDetailButtonContainer.visibility == View.VISIBLE) return
        if (!isVisible && binding.flDetailButtonContainer.visibility == View.GONE) return

        // The clone captures the current constraints, so only the bar's visibility changes.
        val constraintSet = ConstraintSet().apply { clone(binding.clDetailRoot) }
        if (isVisible) {
            constraintSet.setVisibility(binding.flDetailButtonContainer.id, View.VISIBLE)
        } else {
            constraintSet.setVisibility(binding.flDetailButtonContainer.id, View.GONE)
        }

        // Showing first opens the space and then fades in; hiding fades out first and then
        // collapses.
        val transitionSet = if (isVisible) {
            TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
            }
        } else {
            TransitionSet().apply {
                addTransition(Fade(Fade.OUT))
                addTransition(ChangeBounds())
            }
        }.apply {
            // Sequential ordering with the duration applied to each child: showing takes about 500
            // ms and hiding about 300 ms.
            setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
            setInterpolator(AnticipateOvershootInterpolator(1.0f))
            setDuration(if (isVisible) 250L else 150L)
            addListener(buttonTransitionListener)
        }
        // beginDelayedTransition must come before applyTo so the current layout is captured as the
        // start state.
        TransitionManager.beginDelayedTransition(binding.clDetailRoot, transitionSet)
        constraintSet.applyTo(binding.clDetailRoot)
    }

    /**
     * Slides the search bar in or out by changing its constraints and visibility in one
     * transition.
     */
    private fun animateSearchContainer(isVisible: Boolean) {
        if (viewModel.isSearchAnimating) return

        // INVISIBLE is the hidden state here, matching the initial Picker visibility set in
        // renderState.
        if (isVisible && binding.viewSearchContainer.root.visibility == View.VISIBLE) return
        if (!isVisible && binding.viewSearchContainer.root.visibility == View.INVISIBLE) return

        val constraintSet = ConstraintSet().apply { clone(binding.clDetailRoot) }
        if (isVisible) {
            // Visible: the bar is pinned between vDetailSearchStart and vDetailSearchEnd.
            constraintSet.setVisibility(binding.viewSearchContainer.root.id, View.VISIBLE)
            constraintSet.connect(binding.viewSearchContainer.root.id, ConstraintSet.START, binding.vDetailSearchStart.id, ConstraintSet.START)
            constraintSet.connect(binding.viewSearchContainer.root.id, ConstraintSet.END, binding.vDetailSearchEnd.id, ConstraintSet.END)
        } else {
            // Hidden: the start constraint is removed and the end is tied to the parent's start,
            // which places the bar just left of the layout, so ChangeBounds moves it off that
            // side.
            constraintSet.setVisibility(binding.viewSearchContainer.root.id, View.INVISIBLE)
            constraintSet.clear(binding.viewSearchContainer.root.id, ConstraintSet.START)
            constraintSet.connect(binding.viewSearchContainer.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }

        val transitionSet = if (isVisible) {
            TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
            }
        } else {
            TransitionSet().apply {
                addTransition(Fade(Fade.OUT))
                addTransition(ChangeBounds())
            }
        }.apply {
            // Fade and bounds run together: 350 ms in, or 250 ms out.
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            setInterpolator(AnticipateOvershootInterpolator(1.0f))
            setDuration(if (isVisible) 350L else 250L)
            // The hide waits 300 ms, the same interval the observer waits before hiding the bottom
            // bar.
            setStartDelay(if (isVisible) 0L else 300L)
            addListener(searchTransitionListener)
        }
        TransitionManager.beginDelayedTransition(binding.clDetailRoot, transitionSet)
        constraintSet.applyTo(binding.clDetailRoot)
    }

    /**
     * Draws the title, hashtag chips, search hashtag and connection buttons from the detail, and
     * picks how the button container appears.
     */
    private fun renderState(detail: ShortcutDetail, hashtags: List<ShortcutItem>): ShortcutDetail {
        binding.tvDetailTitle.text = detail.info.title

        with(binding) {
            if (detail.info.shortcutType == ShortcutType.Picker) {
                // One chip per ShortcutItem value, in declaration order.
                val items = ShortcutItem.values()
                // Chips are created on the first render and rebound by index afterwards. This
                // requires the container to hold only the chips made here, since more children
                // than values would index past the array.
                if (llDetailHashtags.childCount != 0) {
                    llDetailHashtags.children.forEachIndexed { index, hashtagView ->
                        bindHashtagView(items[index], hashtagView, hashtags) { viewModel.onHashtagClick(it) }
                    }
                } else {
                    items.map { item ->
                        createHashtagView(item, llDetailHashtags, hashtags) { viewModel.onHashtagClick(it) }
                    }.forEach { llDetailHashtags.addView(it) }
                }

                // The search bar's hashtag button shows the first selected hashtag, or is hidden
                // and reset when none is selected.
                with(viewSearchContainer) {
                    if (hashtags.isNotEmpty()) {
                        val hashtag = hashtags.first()
                        btnSearchHashtag.tag = hashtag.ordinal
                        btnSearchHashtag.setText(hashtag.title)
                        btnSearchHashtag.isEnabled = true
                        groupInputSearchHashtag.show()
                    } else {
                        groupInputSearchHashtag.hide()
                        btnSearchHashtag.isEnabled = false
                        btnSearchHashtag.text = ""
                        btnSearchHashtag.tag = DEFAULT_INT
                    }
                }
            }

            tvDisconnect.text = detail.disconnectTitle(requireContext())
            tvCancel.text = detail.cancelTitle(requireContext())

            // Runs once per view. Picker screens keep the search bar invisible, ready for
            // animateSearchContainer, and show the hashtag row; other types remove both.
            if (!viewModel.isReady) {
                viewSearchContainer.root.visibility =
                    if (detail.info.shortcutType == ShortcutType.Picker) View.INVISIBLE else View.GONE
                hsvDetailHashtags.visibility =
                    if (detail.info.shortcutType == ShortcutType.Picker) View.VISIBLE else View.GONE
                viewModel.isReady = true
            }

            // wasActive means the previous state was Connecting, Connected or Failed.
            val wasActive = listOf(ConnectionState.Connecting, ConnectionState.Connected, ConnectionState.Failed)
                .contains(detail.previousState)

            // At most one of disconnect, cancel and try again is shown per state, and the hidden
            // ones are also disabled so they can't be tapped.
            when (detail.connectionState) {
                ConnectionState.Initial, ConnectionState.Disconnected -> {
                    tvDisconnect.invisible()
                    tvDisconnect.isEnabled = false

                    tvCancel.invisible()
                    tvCancel.isEnabled = false

                    tvTryAgain.invisible()
                    tvTryAgain.isEnabled = false

                    // Leaving an active state animates the bar away; otherwise it is hidden
                    // without animation.
                    if (wasActive) {
                        animateBottomBar(false)
                    } else {
                        animateButtonContainer(false)
                    }
                }
                ConnectionState.Connecting -> {
                    tvDisconnect.invisible()
                    tvDisconnect.isEnabled = false

                    tvCancel.show()
                    tvCancel.isEnabled = true

                    tvTryAgain.invisible()
                    tvTryAgain.isEnabled = false

                    // From an active state, such as a retry after failure, the container is shown
                    // immediately; otherwise it animates in.
                    if (wasActive) {
                        animateButtonContainer(true)
                    } else {
                        animateBottomBar(true)
                    }
                }
                ConnectionState.Connected -> {
                    tvDisconnect.show()
                    tvDisconnect.isEnabled = true

                    tvCancel.invisible()
                    tvCancel.isEnabled = false

                    tvTryAgain.invisible()
                    tvTryAgain.isEnabled = false

                    // Connected and Failed show the container immediately.
                    animateButtonContainer(true)
                }
                ConnectionState.Failed -> {
                    tvDisconnect.invisible()
                    tvDisconnect.isEnabled = false

                    tvCancel.invisible()
                    tvCancel.isEnabled = false

                    tvTryAgain.show()
                    tvTryAgain.isEnabled = true

                    animateButtonContainer(true)
                }
            }
        }

        return detail
    }

    /**
     * Shows or hides the container without animation. It has the same guards as animateBottomBar,
     * so it won't interrupt a running bar transition.
     */
    private fun animateButtonContainer(isVisible: Boolean) {
        if (viewModel.isButtonAnimating) return

        if (isVisible && binding.flDetailButtonContainer.visibility == View.VISIBLE) return
        if (!isVisible && binding.flDetailButtonContainer.visibility == View.GONE) return

        if (isVisible) {
            binding.flDetailButtonContainer.show()
        } else {
            binding.flDetailButtonContainer.hide()
        }
    }

    companion object {
        /**
         * Tag value meaning no hashtag is selected.
         */
        private const val DEFAULT_INT = -1
    }

}
