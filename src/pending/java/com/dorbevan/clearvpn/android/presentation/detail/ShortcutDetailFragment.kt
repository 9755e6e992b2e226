/*
 * Renders a shortcut's detail screen from a view-model state stream. On each emitted state it
 * swaps the icon and background artwork, fills the header and button texts, and rebuilds the
 * benefits list in place. It also feeds the actions and nodes Epoxy controllers and switches the
 * status area and buttons between idle, connecting, connected and failed layouts. View lookups go
 * through a per-view cache that is emptied when the view is destroyed. Running animations are kept
 * in fields so later emissions do not restart or override them, and onDestroy cancels them along
 * with pending handler callbacks. User actions arrive in onActionClicked as an Action plus an
 * optional Bundle, and VPN permission results arrive through onActivityResult.
 */
package com.dorbevan.clearvpn.android.presentation.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import billing.BillingArgs
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorbevan.clearvpn.android.R
import app.insets.InsetsListener
import extensions.animateInfiniteDrawable
import extensions.animatePermission
import extensions.conceal
import app.support.dpToPx
import app.support.hide
import extensions.navigateBrowser
import extensions.navigateTo
import extensions.openWebAction
import app.support.show
import glide.GlideApp
import images.applyBackgroundDrawable
import images.applyDrawableWithMargin
import images.applyImage
import images.applyImageWithMargin
import images.isGlideSupported
import java.time.Duration
import model.Benefit
import app.api.model.ConnectionState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import report.ReportNodeArgs
import shortcutdetail.ActionClickListener
import shortcutdetail.BenefitsAnimationEndListener
import shortcutdetail.BenefitsAnimationListener
import app.model.ClickListener
import shortcutdetail.DelayedRunnable
import shortcutdetail.FailureAnimationEndListener
import shortcutdetail.FailureAnimationListener
import shortcutdetail.FailureAnimationStartListener
import shortcutdetail.NodeClickListener
import shortcutdetail.NodesAnimationEndListener
import shortcutdetail.NodesAnimationListener
import shortcutdetail.PurchaseDirections
import shortcutdetail.PurchaseResultArgs
import shortcutdetail.ScrollListener
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel as ShortcutDetailViewModel
import shortcutdetail.SuccessAnimationEndListener
import shortcutdetail.SuccessAnimationListener
import app.onboarding.VpnPermissionHandler

/**
 * Holds the screen's cross-emission state: the started animators, the permission-view offsets and
 * the view cache. The observer in onActivityCreated reads this state on every pass, so it must
 * outlive a single state emission.
 */
class ShortcutDetailFragment : BaseFragment() {
    override val layoutId = R.layout.fragment_shortcut_detail
    /**
     * Receives the navigation arguments and the fragment and context providers in
     * onActivityCreated before its state is observed.
     */
    val viewModel by viewModel<ShortcutDetailViewModel>()
    val vpnPermissionHandler: VpnPermissionHandler by inject()
    /**
     * The observer pushes data into this controller with setData, and onViewCreated assigns its
     * click listener. The controller is attached to rvDetailNodes.
     */
    val nodesController: NodesController by inject()
    /**
     * Attached to rvDetailActions and fed by the observer only when the state carries actions.
     */
    val actionsController: ActionsController by inject()

    /**
     * Passed together with the view model to inputData before the state observer is registered.
     */
    private val navArgs by navArgs<PurchaseResultArgs>()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * runs the delayed runnables for DEACTIVATE and the success sequence, and onDestroy removes
     * all its pending callbacks.
     */
    val handler = Handler()
    val clipRect = Rect()
    val tempRect = Rect()

    /**
     * Returned by animateInfiniteDrawable in onViewCreated and null if the connecting image view
     * is missing. It is started in Connecting and stopped in every other handled state.
     */
    var connectingAnimation: b2.c_2? = null
    /**
     * Kept so later emissions can test isStarted and leave the success status views alone while
     * the sequence runs. It is cancelled in onDestroy.
     */
    var successAnimatorSet: AnimatorSet? = null
    /**
     * While this set is started, showDisconnectedState and showFailedState return early, so the
     * 2-second fade is not cut off by a later emission.
     */
    var failureAnimatorSet: AnimatorSet? = null
    /**
     * Checked with isStarted before the benefits list is forced visible or a new fade is created.
     * This means a pending delayed fade is not overridden or started twice.
     */
    var benefitsAnimator: ObjectAnimator? = null
    /**
     * Plays the same guarding role for the nodes list that benefitsAnimator plays for benefits.
     */
    var nodesAnimator: ObjectAnimator? = null
    /**
     * Stores the point passed to showPermissionView, so hidePermissionView animates back toward
     * the same point. Both offsets reset to 0 after hiding.
     */
    var permissionOffsetX = 0
    var permissionOffsetY = 0
    /**
     * Set to the margin_200 dimension in whole pixels in onViewCreated.
     */
    var maxPermissionOffset = 0f

    var shouldAnimate = true
    var isPending = false

    /**
     * Enabled from construction (true), so system back presses are turned into Action.BACK sent to
     * the view model instead of the dispatcher's default back handling.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.sendAction(Action.BACK)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner makes the dispatcher drop the callback
        // when the fragment's lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The insets listener is set on the scroll container with the value 12. The non-null
        // assertion makes a layout without nsvDetailContainer fail here.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewByIdCached<NestedScrollView>(R.id.nsvDetailContainer)!!,
            InsetsListener(this, 12)
        )
        // Requests a fresh insets dispatch so the listener just installed receives insets even if
        // the window delivered them earlier.
        ViewCompat.requestApplyInsets(view)
        // The safe call leaves connectingAnimation null when the view is absent. Later start and
        // stop calls then do nothing.
        connectingAnimation = findViewByIdCached<ImageView>(R.id.ivDetailStatusConnecting)
            ?.animateInfiniteDrawable(R.drawable.ic_status_connecting_animated)
        maxPermissionOffset = resources.getDimensionPixelSize(R.dimen.margin_200).toFloat()
        findViewByIdCached<NestedScrollView>(R.id.nsvDetailContainer)?.setOnScrollChangeListener(ScrollListener(this))
        // With itemAnimator set to null, each setData pass applies its changes without the default
        // item change animations. Items are spaced 10 dp, converted to pixels.
        findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailActions)!!.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(EpoxyItemSpacingDecorator(dpToPx(10)))
            setController(actionsController)
        }
        // Set after the controller is attached but before any setData call, because the first data
        // only arrives from the observer registered later in onActivityCreated.
        actionsController.actionClickListener = ActionClickListener(this)
        findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)!!.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(EpoxyItemSpacingDecorator(dpToPx(10)))
            setController(nodesController)
        }
        nodesController.nodeClickListener = NodeClickListener(this)
        // Each button gets a ClickListener with the fragment and a distinct integer from 0 to 7.
        // The integer is what tells the eight buttons apart inside the shared listener type.
        findViewByIdCached<TextView>(R.id.tvConnect)?.setOnClickListener(ClickListener(this, 0))
        findViewByIdCached<TextView>(R.id.tvConnectSecondary)?.setOnClickListener(ClickListener(this, 1))
        findViewByIdCached<TextView>(R.id.tvDisconnect)?.setOnClickListener(ClickListener(this, 2))
        findViewByIdCached<TextView>(R.id.tvTryAgain)?.setOnClickListener(ClickListener(this, 3))
        findViewByIdCached<TextView>(R.id.tvCancel)?.setOnClickListener(ClickListener(this, 4))
        findViewByIdCached<ImageView>(R.id.ivDetailClose)?.setOnClickListener(ClickListener(this, 5))
        findViewByIdCached<TextView>(R.id.tvFindOutMore)?.setOnClickListener(ClickListener(this, 6))
        findViewByIdCached<ImageView>(R.id.ivReportIssue)?.setOnClickListener(ClickListener(this, 7))
    }

    /**
     * Runs after onViewCreated, so the cached views and controllers are ready before the first
     * state is applied. The order is: hand over arguments, install providers, then observe.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        inputData(viewModel, navArgs)
        // Passing lambdas means the view model asks for the fragment and context at call time.
        // requireContext throws if that call happens after the fragment is detached.
        viewModel.fragmentProvider = { this }
        viewModel.contextProvider = { requireContext() }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every emission
        // reapplies the whole state. Several steps are guarded by "already loaded" or "animation
        // started" checks, so repeated emissions neither reload images nor restart fades.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // status 3 shows the universal icon instead of the shortcut's own artwork
            if (state.status == 3) {
                findViewByIdCached<ImageView>(R.id.ivShortcutIcon)!!.hide()
                findViewByIdCached<View>(R.id.vShortcutIconOverlay)!!.hide()
                findViewByIdCached<ImageView>(R.id.ivShortcutUniversalIcon)!!.show()
                findViewByIdCached<ImageView>(R.id.ivShortcutUniversalIcon)!!.applyImage(state.iconUrl)
            } else {
                findViewByIdCached<ImageView>(R.id.ivShortcutIcon)!!.show()
                findViewByIdCached<View>(R.id.vShortcutIconOverlay)!!.show()
                findViewByIdCached<ImageView>(R.id.ivShortcutUniversalIcon)!!.hide()
                // The overlay background is null only before the first non-status-3 emission.
                // After that, the gradient and the icon load are not repeated, so later changes to
                // iconStartColor, iconEndColor or iconUrl are not applied to these views.
                if (findViewByIdCached<View>(R.id.vShortcutIconOverlay)!!.background == null) {
                    val overlay = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(state.iconStartColor, state.iconEndColor)
                    ).apply {
                        shape = GradientDrawable.OVAL
                    }
                    findViewByIdCached<View>(R.id.vShortcutIconOverlay)?.background = overlay
                    findViewByIdCached<ImageView>(R.id.ivShortcutIcon)!!.applyImage(state.iconUrl)
                }
            }
            if (state.status == 3) {
                findViewByIdCached<ImageView>(R.id.ivShortcutBackground)!!.hide()
            } else {
                findViewByIdCached<ImageView>(R.id.ivShortcutBackground)!!.show()
                // The background is loaded only while the image view has no drawable. An empty
                // backgroundUrl falls back to a gradient running from white_alpha_30 at the bottom
                // to backgroundEndColor at the top.
                if (findViewByIdCached<ImageView>(R.id.ivShortcutBackground)!!.drawable == null) {
                    if (state.backgroundUrl.isNotEmpty()) {
                        findViewByIdCached<ImageView>(R.id.ivShortcutBackground)!!.applyImageWithMargin(
                            state.backgroundUrl, R.dimen.margin_12
                        )
                    } else {
                        GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(
                                ContextCompat.getColor(requireContext(), R.color.white_alpha_30),
                                state.backgroundEndColor
                            )
                        ).let {
                            findViewByIdCached<ImageView>(R.id.ivShortcutBackground)!!.applyBackgroundDrawable(it)
                        }
                    }
                }
            }
            // The short title is used only when connected and non-empty. For example, a Connected
            // state with an empty shortTitle still shows title, and a Connecting state always
            // shows title.
            findViewByIdCached<TextView>(R.id.tvShortcutDetailHeader)!!.text =
                state.takeIf { it.connectionState == ConnectionState.Connected && it.shortTitle.isNotEmpty() }?.shortTitle
                    ?: state.title
            // The report icon is hidden for upgrade states.
            findViewByIdCached<ImageView>(R.id.ivReportIssue)!!.run { if (state.isUpgrade) hide() else show() }
            // Both connect buttons show the same text. For upgrade states they share the upgrade
            // background, and the secondary button's text turns white.
            findViewByIdCached<TextView>(R.id.tvConnect)!!.text = state.connectText(requireContext())
            findViewByIdCached<TextView>(R.id.tvConnect)!!.setBackgroundResource(
                if (state.isUpgrade) R.drawable.bg_action_button_detail_upgrade else R.drawable.bg_action_button_detail
            )
            findViewByIdCached<TextView>(R.id.tvConnectSecondary)!!.text = state.connectText(requireContext())
            findViewByIdCached<TextView>(R.id.tvConnectSecondary)!!.setBackgroundResource(
                if (state.isUpgrade) R.drawable.bg_action_button_detail_upgrade else R.drawable.bg_action_button_detail_secondary
            )
            findViewByIdCached<TextView>(R.id.tvConnectSecondary)!!.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (state.isUpgrade) R.color.white else R.color.color_action_button
                )
            )
            // Empty strings from the state fall back to the default disconnect and connecting
            // labels from resources.
            findViewByIdCached<TextView>(R.id.tvDisconnect)!!.text =
                if (state.disconnectText.isNotEmpty()) state.disconnectText else getString(R.string.shortcut_detail_cta_default_disconnect)
            findViewByIdCached<TextView>(R.id.tvStatusProgressTitle)!!.text =
                if (state.connectingText.isNotEmpty()) state.connectingText else getString(R.string.shortcut_detail_cta_default_connecting)
            findViewByIdCached<TextView>(R.id.tvStatusSuccessTitle)!!.text =
                getString(R.string.shortcut_detail_cta_status_ok)
            // An empty benefits list clears all rows. Otherwise existing rows are reused and only
            // the surplus is removed or the shortfall added.
            if (state.benefits.isEmpty()) {
                findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.removeAllViews()
            } else {
                if (findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.childCount != 0) {
                    // Worked example: 5 rows and 3 benefits give diff 2, so removeViews(3, 2)
                    // leaves 3 rows, which are rebound to benefits 0 to 2. With 2 rows and 4
                    // benefits, diff is -2: rows 0 and 1 are rebound, then takeLast(2) inflates
                    // rows for benefits 2 and 3.
                    val diff = findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.childCount - state.benefits.count()
                    if (diff > 0) {
                        findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.let {
                            it.removeViews(it.childCount - diff, diff)
                        }
                    }
                    // Rebinding runs after trimming and before adding. At this point the row count
                    // never exceeds the benefit count, so state.benefits[index] stays in range.
                    findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.children.forEachIndexed { index, view ->
                        bindBenefit(view, state.benefits[index])
                    }
                    if (diff < 0) {
                        state.benefits.takeLast(-diff)
                            .map { createBenefitView(it) }
                            .forEach { findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.addView(it) }
                    }
                } else {
                    state.benefits.map { createBenefitView(it) }.forEach {
                        findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)!!.addView(it)
                    }
                }
                // Benefits visibility per connection state. Initial or Disconnected shows the list
                // fully unless a fade is running. Failure depends on the previous state. Every
                // other state conceals the list.
                when (state.connectionState) {
                    ConnectionState.Initial, ConnectionState.Disconnected -> if (state.benefits.isNotEmpty()) {
                        if (benefitsAnimator?.isStarted != true) {
                            findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)?.run {
                                alpha = 1.0f
                                show()
                            }
                        }
                    }
                    ConnectionState.Failure -> {
                        when (state.previousState) {
                            // A failure reached straight from an idle state shows the list as it
                            // is, without a fade.
                            ConnectionState.Initial, ConnectionState.Disconnected -> if (state.benefits.isNotEmpty()) {
                                if (benefitsAnimator?.isStarted != true) {
                                    findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)?.run {
                                        alpha = 1.0f
                                        show()
                                    }
                                }
                            }
                            // A repeated failure conceals the list only when collapsed. When
                            // expanded, the list keeps whatever alpha and visibility it already
                            // has.
                            ConnectionState.Failure -> if (!state.isExpanded) {
                                findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)?.run {
                                    alpha = 0.0f
                                    conceal()
                                }
                            }
                            else -> {
                                // A failure following any other state, such as Connecting, fades
                                // the expanded list from 0 to 1 over 500 ms after a 2000 ms delay.
                                // Because of the isStarted check it is created once per run, and
                                // it lines up with the 2000 ms failure fade-out of the status
                                // view.
                                if (state.isExpanded && state.benefits.isNotEmpty()) {
                                    if (benefitsAnimator?.isStarted != true) {
                                        benefitsAnimator =
                                            ObjectAnimator.ofFloat(
                                                findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits),
                                                View.ALPHA, 0.0f, 1.0f
                                            )
                                                .apply {
                                                    startDelay = 2000
                                                    duration = 500
                                                    interpolator = AccelerateDecelerateInterpolator()
                                                    addListener(BenefitsAnimationListener(this@ShortcutDetailFragment))
                                                    addListener(BenefitsAnimationEndListener())
                                                    start()
                                                }
                                    }
                                } else {
                                    findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)?.run {
                                        alpha = 0.0f
                                        conceal()
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits)?.run {
                            alpha = 0.0f
                            conceal()
                        }
                    }
                }
            }
            // An empty actions list leaves the controller's data and the list's visibility as they
            // were. Otherwise the list is hidden only when expanded and not Connected, and shown
            // in every other case.
            if (state.actions.isNotEmpty()) {
                actionsController.setData(state.actionsTitle, state.connectionState, state.actions)
                if (!state.isExpanded) {
                    findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailActions)!!.show()
                } else if (state.isExpanded && state.connectionState != ConnectionState.Connected) {
                    findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailActions)!!.hide()
                } else {
                    findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailActions)!!.show()
                }
            }
            // The node header and list are updated only for an expanded state that has nodes.
            // Otherwise the node views keep their previous content and visibility.
            if (state.isExpanded && state.nodes.isNotEmpty()) {
                // node types with ordinal 1 and 2 show the chosen node's title and icon
                when (state.nodesType.ordinal) {
                    1, 2 -> {
                        // selectedNode falls back to defaultNode. getIdentifier looks the icon up
                        // by name among this package's drawables and yields 0 when no drawable has
                        // that name.
                        val node = state.selectedNode ?: state.defaultNode
                        val iconId = resources.getIdentifier(node.iconName, "drawable", requireContext().packageName)
                        findViewByIdCached<TextView>(R.id.tvShortcutDetailNodeContent)!!.text = node.title
                        findViewByIdCached<TextView>(R.id.tvShortcutDetailNodeContent)!!.show()
                        findViewByIdCached<ImageView>(R.id.ivShortcutDetailNodeIcon)!!.applyDrawableWithMargin(
                            iconId, R.dimen.margin_6
                        )
                        findViewByIdCached<ImageView>(R.id.ivShortcutDetailNodeIcon)!!.show()

                        // The controller is told which node id counts as chosen. Here that is the
                        // selected-or-default node, while other node types always pass
                        // defaultNode.id.
                        nodesController.setData(node.id, state.nodesType, state.connectionState, state.nodes)
                    }
                    else -> {
                        findViewByIdCached<TextView>(R.id.tvShortcutDetailNodeContent)!!.hide()
                        findViewByIdCached<ImageView>(R.id.ivShortcutDetailNodeIcon)!!.hide()

                        nodesController.setData(
                            state.defaultNode.id, state.nodesType, state.connectionState, state.nodes
                        )
                    }
                }
                // The nodes list follows the same state rules as the benefits list, with hide
                // instead of conceal. It uses its own nodesAnimator with the same 2000 ms delay
                // and 500 ms fade.
                when (state.connectionState) {
                    ConnectionState.Initial, ConnectionState.Disconnected ->
                        if (state.isExpanded && state.nodes.isNotEmpty()) {
                            if (nodesAnimator?.isStarted != true) {
                                findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)?.run {
                                    alpha = 1.0f
                                    show()
                                }
                            }
                        }
                    ConnectionState.Failure -> {
                        when (state.previousState) {
                            ConnectionState.Initial, ConnectionState.Disconnected ->
                                if (state.isExpanded && state.nodes.isNotEmpty()) {
                                    if (nodesAnimator?.isStarted != true) {
                                        findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)?.run {
                                            alpha = 1.0f
                                            show()
                                        }
                                    }
                                }
                            ConnectionState.Failure ->
                                if (!state.isExpanded) {
                                    findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)?.run {
                                        alpha = 0.0f
                                        hide()
                                    }
                                }
                            else -> {
                                if (state.isExpanded && state.nodes.isNotEmpty()) {
                                    if (nodesAnimator?.isStarted != true) {
                                        nodesAnimator = ObjectAnimator.ofFloat(
                                            findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes),
                                            View.ALPHA, 0.0f, 1.0f
                                        ).apply {
                                            startDelay = 2000
                                            duration = 500
                                            interpolator = AccelerateDecelerateInterpolator()
                                            addListener(NodesAnimationListener(this@ShortcutDetailFragment))
                                            addListener(NodesAnimationEndListener())
                                            start()
                                        }
                                    }
                                } else {
                                    findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)?.run {
                                        alpha = 0.0f
                                        hide()
                                    }
                                }
                            }
                        }
                    }
                    else ->
                        findViewByIdCached<EpoxyRecyclerView>(R.id.rvDetailNodes)?.run {
                            alpha = 0.0f
                            hide()
                        }
                }
            }
            // Status area and buttons per connection state. Idle enables connect, secondary
            // connect and find-out-more. Connecting enables only cancel. Connected enables only
            // disconnect. Failure is delegated to the helper methods or the fade-out. Any other
            // state leaves the views untouched.
            when (state.connectionState) {
                ConnectionState.Initial, ConnectionState.Disconnected -> {
                    findViewByIdCached<View>(R.id.viewStatusFailed)?.run {
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.viewStatusConnecting)?.run {
                        conceal()
                    }
                    // Stopping here covers leaving Connecting for an idle state. Its text is also
                    // cleared so a stale connected time is not shown later.
                    connectingAnimation?.stop()
                    findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
                        text = ""
                        conceal()
                    }
                    findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.run {
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.viewStatusSuccess)!!.conceal()

                    findViewByIdCached<View>(R.id.tvDisconnect)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvCancel)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvConnect)?.run {
                        isEnabled = true
                        show()
                    }
                    findViewByIdCached<View>(R.id.tvConnectSecondary)?.run {
                        isEnabled = true
                        show()
                    }
                    findViewByIdCached<View>(R.id.tvTryAgain)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvFindOutMore)?.run {
                        isEnabled = true
                        show()
                    }
                }
                // Restarts the infinite connecting drawable on each Connecting emission and clears
                // any previous success time.
                ConnectionState.Connecting -> {
                    connectingAnimation?.start()
                    findViewByIdCached<View>(R.id.viewStatusConnecting)?.show()
                    findViewByIdCached<View>(R.id.viewStatusFailed)?.conceal()
                    findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
                        text = ""
                        conceal()
                    }
                    findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.conceal()
                    findViewByIdCached<View>(R.id.viewStatusSuccess)!!.conceal()

                    findViewByIdCached<View>(R.id.tvConnect)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvConnectSecondary)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvDisconnect)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvCancel)?.run {
                        isEnabled = true
                        show()
                    }
                    findViewByIdCached<View>(R.id.tvTryAgain)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvFindOutMore)?.run {
                        isEnabled = false
                        conceal()
                    }
                }
                ConnectionState.Connected -> {
                    findViewByIdCached<View>(R.id.viewStatusConnecting)!!.conceal()
                    connectingAnimation?.stop()
                    findViewByIdCached<View>(R.id.viewStatusFailed)?.conceal()

                    findViewByIdCached<View>(R.id.viewStatusSuccess)!!.show()

                    findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
                        // Worked example: 93,784,000 ms has toDays 1. Removing the day leaves 2h
                        // 3m 4s, which gives hours 2, minutes 3, seconds 4 for the days template.
                        // 3,723,000 ms gives 1, 2, 3 for the hours template, and 125,000 ms gives
                        // 2, 5. Minutes are not capped below one hour only in the last branch,
                        // where hours are zero.
                        val connectedText = Duration.ofMillis(state.connectedMillis).let {
                            if (it.toDays() > 0) {
                                val withoutDays = it.minusDays(it.toDays())
                                val withoutHours = withoutDays.minusHours(withoutDays.toHours())
                                requireContext().getString(
                                    R.string.shortcut_detail_connect_time_template_with_days,
                                    it.toDays(),
                                    withoutDays.toHours(),
                                    withoutHours.toMinutes(),
                                    withoutHours.minusMinutes(withoutHours.toMinutes()).seconds
                                )
                            } else if (it.toHours() > 0) {
                                requireContext().getString(
                                    R.string.shortcut_detail_connect_time_template_with_hours,
                                    it.toHours(),
                                    it.minusHours(it.toHours()).toMinutes(),
                                    it.minusHours(it.toHours()).let { rest -> rest.minusMinutes(rest.toMinutes()) }.seconds
                                )
                            } else {
                                requireContext().getString(
                                    R.string.shortcut_detail_connect_time_template,
                                    it.toMinutes(),
                                    it.minusMinutes(it.toMinutes()).seconds
                                )
                            }
                        }
                        text = connectedText
                    }

                    // Coming from Initial or from Connected, the time is shown at once and the
                    // success container stays concealed. From any other state, such as Connecting,
                    // the animated sequence runs, unless one is already started.
                    when (state.previousState) {
                        ConnectionState.Initial, ConnectionState.Connected -> {
                            if (successAnimatorSet?.isStarted != true) {
                                findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.show()
                                findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.conceal()
                            }
                        }
                        else -> {
                            if (successAnimatorSet?.isStarted != true) {
                                // Both views are made visible at alpha 0 first, so the fades start
                                // from invisible instead of flashing at full opacity.
                                findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.run {
                                    alpha = 0.0f
                                    show()
                                }
                                findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
                                    alpha = 0.0f
                                    show()
                                }
                                // Sequence timing: the container fades in over 200 ms, waits 200
                                // ms, fades out over 500 ms, then the time fades in over 200 ms.
                                // The total is 1100 ms, the same delay used for the posted
                                // runnable.
                                val successContainerAnimator =
                                    ObjectAnimator.ofFloat(
                                        findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer),
                                        View.ALPHA, 0.0f, 1.0f
                                    ).apply {
                                        duration = 200
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }
                                val disconnectAnimator =
                                    ObjectAnimator.ofFloat(
                                        findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer),
                                        View.ALPHA, 1.0f, 0.0f
                                    ).apply {
                                        duration = 500
                                        startDelay = 200
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }
                                val successTimeAnimator =
                                    ObjectAnimator.ofFloat(
                                        findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent),
                                        View.ALPHA, 0.0f, 1.0f
                                    ).apply {
                                        duration = 200
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }
                                // Posted at 1100 ms, the length of the success sequence built
                                // next. It is removed with all other callbacks in onDestroy.
                                handler.postDelayed(DelayedRunnable(this, 1), 1100)
                                successAnimatorSet =
                                    AnimatorSet().apply {
                                        playSequentially(successContainerAnimator, disconnectAnimator, successTimeAnimator)
                                        addListener(SuccessAnimationListener(this@ShortcutDetailFragment))
                                        addListener(SuccessAnimationEndListener())
                                        start()
                                    }
                            }
                        }
                    }

                    findViewByIdCached<View>(R.id.tvConnect)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvConnectSecondary)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvDisconnect)?.run {
                        isEnabled = true
                        show()
                    }
                    findViewByIdCached<View>(R.id.tvCancel)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvTryAgain)?.run {
                        isEnabled = false
                        conceal()
                    }
                    findViewByIdCached<View>(R.id.tvFindOutMore)?.run {
                        isEnabled = false
                        conceal()
                    }
                }
                // Failure handling by previous state. From idle, the disconnected layout is shown.
                // From Failure, the failed layout is shown only when collapsed. From any other
                // state, an expanded view gets a delayed fade-out, while a collapsed view gets the
                // failed layout directly.
                ConnectionState.Failure -> {
                    when (state.previousState) {
                        ConnectionState.Initial, ConnectionState.Disconnected ->
                            showDisconnectedState()
                        ConnectionState.Failure ->
                            if (!state.isExpanded) {
                                showFailedState()
                            }
                        else ->
                            if (state.isExpanded) {
                                if (failureAnimatorSet?.isStarted != true) {
                                    // Disabled immediately so the button cannot be tapped while it
                                    // fades out during the next 2.5 seconds.
                                    findViewByIdCached<TextView>(R.id.tvTryAgain)?.isEnabled = false

                                    val disconnectFailureViewAnimator =
                                        ObjectAnimator.ofFloat(
                                            findViewByIdCached<View>(R.id.viewStatusFailed),
                                            View.ALPHA, 1.0f, 0.0f
                                        )
                                    val tryAgainAnimator =
                                        ObjectAnimator.ofFloat(
                                            findViewByIdCached<TextView>(R.id.tvTryAgain),
                                            View.ALPHA, 1.0f, 0.0f
                                        )
                                    // The duration and interpolator set on the AnimatorSet apply
                                    // to both child animators. Together with startDelay, the
                                    // failed view and the try-again button fade from 1 to 0 over
                                    // 500 ms, starting 2000 ms after this emission.
                                    failureAnimatorSet = AnimatorSet().apply {
                                        startDelay = 2000
                                        duration = 500
                                        interpolator = AccelerateDecelerateInterpolator()
                                        playTogether(disconnectFailureViewAnimator, tryAgainAnimator)
                                        addListener(FailureAnimationListener(this@ShortcutDetailFragment))
                                        addListener(FailureAnimationStartListener(this@ShortcutDetailFragment))
                                        addListener(FailureAnimationEndListener())
                                        start()
                                    }
                                }
                            } else {
                                showFailedState()
                            }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns early while the failure fade is started, so it cannot cut off that animation. Unlike
     * the idle branch of the observer, it also resets the failed view and the try-again button to
     * alpha 0.
     */
    fun showDisconnectedState() {
        if (failureAnimatorSet?.isStarted == true) return
        findViewByIdCached<View>(R.id.viewStatusFailed)?.run {
            alpha = 0.0f
            conceal()
        }
        findViewByIdCached<View>(R.id.viewStatusConnecting)?.run {
            conceal()
        }
        connectingAnimation?.stop()
        findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
            text = ""
            conceal()
        }
        findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.run {
            conceal()
        }
        findViewByIdCached<View>(R.id.viewStatusSuccess)!!.conceal()

        findViewByIdCached<View>(R.id.tvDisconnect)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvCancel)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvConnect)?.run {
            isEnabled = true
            show()
        }
        findViewByIdCached<View>(R.id.tvTryAgain)?.run {
            isEnabled = false
            conceal()
            // Alpha 0 matches where the failure fade leaves this button. showFailedState restores
            // it to 1 when the button is shown again.
            alpha = 0.0f
        }
        findViewByIdCached<View>(R.id.tvConnectSecondary)?.run {
            isEnabled = true
            show()
        }
        findViewByIdCached<View>(R.id.tvFindOutMore)?.run {
            isEnabled = true
            show()
        }
    }

    /**
     * Also skips while the failure fade is started. It sets alpha 1 on the failed view and the
     * try-again button, because an earlier fade or showDisconnectedState may have left them at 0.
     * Only try-again stays enabled.
     */
    fun showFailedState() {
        if (failureAnimatorSet?.isStarted == true) return
        findViewByIdCached<View>(R.id.viewStatusFailed)?.run {
            alpha = 1.0f
            show()
        }
        findViewByIdCached<View>(R.id.viewStatusConnecting)?.run {
            conceal()
        }
        connectingAnimation?.stop()
        findViewByIdCached<TextView>(R.id.tvStatusSuccessTimeContent)?.run {
            text = ""
            conceal()
        }
        findViewByIdCached<LinearLayout>(R.id.llStatusSuccessContainer)?.run {
            conceal()
        }
        findViewByIdCached<View>(R.id.viewStatusSuccess)!!.conceal()

        findViewByIdCached<View>(R.id.tvDisconnect)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvCancel)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvConnect)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvTryAgain)?.run {
            isEnabled = true
            show()
            alpha = 1.0f
        }
        findViewByIdCached<View>(R.id.tvConnectSecondary)?.run {
            isEnabled = false
            conceal()
        }
        findViewByIdCached<View>(R.id.tvFindOutMore)?.run {
            isEnabled = false
            conceal()
        }
    }

    /**
     * Tags the row with the benefit id and sets its text. The mark image is requested again
     * through Glide on every bind, and only when isGlideSupported returns true for the view's
     * context.
     */
    fun bindBenefit(view: View, benefit: Benefit) {
        view.tag = benefit.id
        view.findViewById<TextView>(R.id.tvShortcutDetailBenefitContent)!!.text = benefit.text
        view.findViewById<ImageView>(R.id.ivShortcutDetailBenefitMark)!!.run {
            if (isGlideSupported(context)) {
                val options = RequestOptions().transform(h4.h_2()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                GlideApp.with(this).load(R.drawable.ic_benefit_mark)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
                    .l()
            }
        }
    }

    /**
     * Inflating with the benefits container as parent gives the row that container's layout
     * params. attachToRoot is false, so the caller must add the returned view itself.
     */
    fun createBenefitView(benefit: Benefit): View =
        layoutInflater.inflate(
            R.layout.list_item_shortcut_detail_benefit,
            findViewByIdCached<LinearLayout>(R.id.llShortcutDetailBenefits),
            false
        ).apply { bindBenefit(this, benefit) }

    /**
     * The cast throws if an enum other than Action is passed. BILLING and REPORT require non-null
     * args and fail on null through the assertion. ACTION_APP does nothing unless both actionUrl
     * and component are present.
     */
    override fun onActionClicked(action: Enum<*>, args: Bundle?) {
        when (action as Action) {
            Action.BACK -> {
                navController().n()
            }
            // Deactivation is deferred by 300 ms through the handler. onDestroy removes it if it
            // has not run yet.
            Action.DEACTIVATE -> handler.postDelayed(DelayedRunnable(this, 0), 300)
            Action.BILLING -> {
                val parsedArgs = BillingArgs.fromBundle(args!!)
                // The first two PurchaseDirections values are fixed at -1 and 0. The rest are
                // copied field by field from the parsed BillingArgs.
                navController().navigate(
                    PurchaseDirections(
                        -1,
                        0,
                        parsedArgs.productId,
                        parsedArgs.productName,
                        parsedArgs.isPurchased,
                        parsedArgs.price,
                        parsedArgs.period,
                        parsedArgs.source,
                        parsedArgs.requestCode
                    )
                )
            }
            Action.BILLING_WEB, Action.READ_MORE -> requireContext().navigateBrowser(args)
            Action.ACTION_APP ->
                if (args != null && args.containsKey("actionUrl") && args.containsKey("component")) {
                    // The component from args makes the view intent explicit. The new-task,
                    // reset-task and clear-top flags are needed because the intent is started from
                    // a Context rather than an Activity.
                    requireContext().startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("actionUrl"))).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            component = args.getParcelable<ComponentName>("component")
                        }
                    )
                }
            Action.ACTION_WEB -> requireContext().openWebAction(args)
            Action.SUPPORT -> requireContext().navigateTo(args)
            Action.REPORT -> {
                val reportArgs = ReportNodeArgs.fromBundle(args!!)
                // Forwards the four report fields as plain strings in a fresh bundle to the
                // to_report destination, with no navigation options.
                navController().navigate(
                    R.id.to_report,
                    Bundle().apply {
                        putString("slug", reportArgs.slug)
                        putString("nodeId", reportArgs.nodeId)
                        putString("nodeProtocol", reportArgs.nodeProtocol)
                        putString("nodeAddress", reportArgs.nodeAddress)
                    },
                    null
                )
            }
        }
    }

    /**
     * Both callbacks passed to the permission handler hide the permission view first. The first
     * then passes the current state value back to updateState and skips that step when the value
     * is null. The second shows a short toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        vpnPermissionHandler.handleResult(requestCode, resultCode, {
            hidePermissionView()
            viewModel.state.value?.let { viewModel.updateState(it) }
        }, {
            hidePermissionView()
            Toast.makeText(requireActivity(), R.string.shortcut_detail_msg_vpn_permissions, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Offsets are stored before animating so a later hidePermissionView reverses from the same
     * point. With no view, the safe call skips the whole animation, including the lookup of
     * vPermissionVpn.
     */
    fun showPermissionView(x: Int, y: Int) {
        permissionOffsetX = x
        permissionOffsetY = y
        view?.animatePermission(findViewByIdCached(R.id.vPermissionVpn)!!, permissionOffsetX, permissionOffsetY, true)
    }

    /**
     * Relies on showPermissionView having stored the offsets. A hide without an earlier show
     * animates with 0, 0. The offsets are reset after the animation call so the next show starts
     * fresh.
     */
    fun hidePermissionView() {
        view?.animatePermission(findViewByIdCached(R.id.vPermissionVpn)!!, permissionOffsetX, permissionOffsetY, false)
        permissionOffsetX = 0
        permissionOffsetY = 0
    }

    /**
     * Cancels every stored animator. Passing null to removeCallbacksAndMessages drops every
     * pending runnable, so none of the delayed runnables fires after destruction.
     */
    override fun onDestroy() {
        successAnimatorSet?.cancel()
        failureAnimatorSet?.cancel()
        benefitsAnimator?.cancel()
        nodesAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Maps view ids to found views. The map outlives one view hierarchy, so it must be cleared
     * when the view is destroyed, or lookups would return views from the old hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdCached(id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById<T>(id) ?: return null
        } as T
    }

    /**
     * Empties the same map that onDestroyView clears.
     */
    override fun clearViewCache() = viewCache.clear()

    /**
     * The cache is cleared after super.onDestroyView, so the next view created gets fresh lookups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * onActionClicked handles all nine values in its when. BACK is also produced by the back-press
     * callback.
     */
    enum class Action {
        BACK, DEACTIVATE, BILLING, BILLING_WEB, ACTION_APP, ACTION_WEB, READ_MORE, SUPPORT, REPORT
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
