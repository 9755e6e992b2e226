/*
 * Runs the main screen: it forwards clicks to MainViewModel and shows one action button for the
 * shortcut page currently visible. It also turns Command values from the view model into
 * navigation, a browser launch or a dialog. onAttach registers the back callback and permission
 * helper, onViewCreated wires views and the shortcut pager, and onActivityCreated starts observing
 * state and messages. Each state update re-enables or disables back interception and redraws the
 * action buttons, and each page swipe also redraws them. The snackbar and animator fields are kept
 * so onDestroy can dismiss or cancel them.
 */
package com.dorbevan.clearvpn.android.presentation.main

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import billing.BillingArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.dorbevan.clearvpn.android.R
import databinding.FragmentMainNewBinding
import extensions.applyTextStyle
import app.support.dpToPx
import app.support.hide
import extensions.openBrowser
import app.support.screenLocation
import extensions.setFont
import app.support.show
import extensions.showMessageYesNo
import extensions.startProgressAnimation
import androidx.room.util.DBUtil as c_2
import mainscreen.BillingDirections
import mainscreen.DetailDirections
import mainscreen.MainFragmentArgs
import mainscreen.MainViewModel
import mainscreen.RateFlowDirections
import mainscreen.SettingsDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.VpnPermissionHelper
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import shortcuts.requiresUpgrade
import utm.UtmArgs

class MainFragmentNew : BaseFragment<FragmentMainNewBinding>() {

    /**
     * Koin provides the view model; mainArgs comes from the navigation arguments and is handed to
     * application together with the view model in onActivityCreated.
     */
    private val viewModel by viewModel<MainViewModel>()
    private val permissionHelper by inject<VpnPermissionHelper>()
    private val mainArgs by navArgs<MainFragmentArgs>()

    /**
     * Supplies both the pager adapter and the shortcut click hook used in onViewCreated.
     */
    private val shortcutsController by inject<MainShortcutsController>()

    /**
     * Only the latest message snackbar is kept, so each new message replaces the reference and
     * onDestroy dismisses just that one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Assigned from startProgressAnimation in onViewCreated.
     */
    private var loadingProgressAnimation: c_2? = null
    private var statusProgressAnimation: c_2? = null
    private var animatorSet: AnimatorSet? = null

    /**
     * Returned by getStatusBarColor; this class never reassigns it, so it stays transparent.
     */
    @ColorRes
    private var statusBarColor: Int = R.color.transparent

    /**
     * Redraws the action buttons whenever the user settles on another shortcut page.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            updateActionButtons(position)
        }
    }

    /**
     * Created disabled, so the default back behaviour applies until the state observer enables it.
     * A null state makes a press do nothing; otherwise interceptsBack picks between sending
     * Command.BACK through handleCommand and letting the view model handle it.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            val state = viewModel.state.value
            if (state != null) {
                if (!state.interceptsBack) {
                    viewModel.sendCommand(Command.BACK)
                } else {
                    viewModel.onBackPressed()
                }
            }
        }
    }

    /**
     * The cast throws for any enum that is not Command. BILLING, DETAIL and SETTINGS force-unwrap
     * args and so require a bundle, while BILLING_WEB and CABINET pass args to openBrowser as
     * given, even when null.
     */
    override fun handleCommand(command: Enum<*>, args: Bundle?) {
        when (command as Command) {
            Command.BILLING -> {
                // Rebuilds the source, medium, campaign and content values from the bundle, and
                // passes false as the last direction argument.
                ShortcutArgs.fromBundle(args!!).let {
                    navController.navigate(BillingDirections(it.source, it.medium, it.campaign, it.content, false))
                }
            }
            Command.BILLING_WEB,
            Command.CABINET -> {
                requireContext().run { openBrowser(this, args) }
            }
            Command.RATE_FLOW -> {
                // Opens the rate flow with all three arguments null.
                navController.navigate(RateFlowDirections(null, null, null))
            }
            Command.BACK -> {
                navController.p()
            }
            Command.DETAIL -> {
                BillingArgs.fromBundle(args!!).let {
                    navController.navigate(DetailDirections(it.billingConnection, null, it.skuId, it.plan, it.medium, it.campaign))
                }
            }
            // Only the yes action reaches the view model; the no action is an empty lambda, so
            // skipping changes nothing.
            Command.PAYPAL_WARNING -> {
                requireContext().run {
                    showMessageYesNo(
                        context = this,
                        iconResId = R.drawable.ic_dialog_exclamation,
                        titleResId = R.string.main_error_title_paypal_sunset,
                        messageResId = R.string.main_error_msg_paypal_sunset,
                        yesResId = R.string.main_error_action_paypal_sunset_update,
                        noResId = R.string.main_error_action_paypal_sunset_skip,
                        yesCallback = ::updateViewModelPaypal,
                        noCallback = {}
                    )
                }
            }
            Command.SETTINGS -> {
                val utmArgs = UtmArgs.fromBundle(args!!)
                navController.navigate(SettingsDirections(utmArgs.utmSource, utmArgs.utmMedium, utmArgs.utmCampaign))
            }
        }
    }

    /**
     * Named so it can be passed as a method reference for the dialog's yes callback.
     */
    private fun updateViewModelPaypal() {
        viewModel.onPaypalSunsetUpdateClick()
    }

    /**
     * Inflates without attaching to the container, then binds the generated view holder to that
     * root.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainNewBinding {
        return FragmentMainNewBinding.bind(inflater.inflate(R.layout.fragment_main_new, container, false))
    }

    /**
     * Does nothing unless content is Ready.Shortcuts and a shortcut exists at position. For
     * example, position 5 with three shortcuts makes getOrNull return null, so the buttons keep
     * their previous state. Every branch hides all other action views, so exactly one action stays
     * visible.
     */
    fun updateActionButtons(position: Int) {
        binding.run {
            val actionShortcut = (viewModel.state.value?.content as? MainViewModel.Content.Ready.Shortcuts)?.shortcuts?.getOrNull(position)
            if (actionShortcut != null) {
                // Status ordinal 2 offers cancel, 3 offers disconnect, 0, 1 and 4 offer connect or upgrade
                when (actionShortcut.status.ordinal) {
                    2 -> {
                        vMainActionUpgradeUnderlay.hide()
                        tvMainActionUpgrade.hide()
                        tvMainActionConnect.hide()
                        vMainActionConnectUnderlay.hide()
                        tvMainActionDisconnect.hide()
                        tvMainActionCancel.text = actionShortcut.labels.cancel
                        tvMainActionCancel.show()
                    }
                    3 -> {
                        vMainActionUpgradeUnderlay.hide()
                        tvMainActionUpgrade.hide()
                        tvMainActionConnect.hide()
                        vMainActionConnectUnderlay.hide()
                        tvMainActionCancel.hide()
                        tvMainActionDisconnect.text = actionShortcut.labels.disconnect
                        tvMainActionDisconnect.show()
                    }
                    0, 1, 4 -> {
                        // In the connect-capable statuses, the location decides between the
                        // upgrade button with its underlay and the connect button with its
                        // underlay.
                        if (requiresUpgrade(actionShortcut.target.location)) {
                            tvMainActionDisconnect.hide()
                            tvMainActionCancel.hide()
                            tvMainActionConnect.hide()
                            vMainActionConnectUnderlay.hide()
                            tvMainActionUpgrade.text = actionShortcut.target.location.plan.upgradeTitle()
                            tvMainActionUpgrade.show()
                            vMainActionUpgradeUnderlay.show()
                        } else {
                            vMainActionUpgradeUnderlay.hide()
                            tvMainActionUpgrade.hide()
                            tvMainActionDisconnect.hide()
                            tvMainActionCancel.hide()
                            val text = actionShortcut.labels.connect
                            // The gradient runs from the origin to the measured text width and the
                            // text size. A 120 px label at textSize 40 spans (0,0) to (120,40),
                            // and CLAMP repeats the end colours beyond that. A new shader is built
                            // on each redraw so it matches the current label.
                            val textWidth: Float = tvMainActionConnect.paint.measureText(text)
                            tvMainActionConnect.paint.shader = LinearGradient(0F, 0F, textWidth, tvMainActionConnect.textSize, intArrayOf(ContextCompat.getColor(requireContext(), R.color.main_action_button_connect_gradient_start), ContextCompat.getColor(requireContext(), R.color.main_action_button_connect_gradient_end)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                            tvMainActionConnect.text = text
                            tvMainActionConnect.show()
                            vMainActionConnectUnderlay.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
     * fragment survives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().let { activity ->
            activity.window.setBackgroundDrawableResource(R.drawable.bg_main_gradient_new_b)
        }
        application(viewModel, mainArgs)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            backPressedCallback.isEnabled = state?.interceptsBack == true
            // Uses the pager's current item so the buttons match the visible page after any state
            // change, not only after swipes.
            updateActionButtons(binding.vpMainShortcuts.currentItem)
        }
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply { show() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as owner ties the callback's removal to the fragment
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        permissionHelper.register(
            fragment = this,
            grantedCallback = { viewModel.onVpnPermissionGranted() },
            deniedCallback = { viewModel.onVpnPermissionDenied() }
        )
    }

    override fun onDestroy() {
        // Both steps run before super so the snackbar and animator are stopped while the fragment
        // still exists.
        snackbar?.dismiss()
        animatorSet?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Emits a signal to the view model on every resume, including the first.
        viewModel.resumeEvents.send(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The listener replaces the content layout's own inset handling and returns the insets
            // unchanged; requestApplyInsets then triggers a fresh dispatch.
            ViewCompat.setOnApplyWindowInsetsListener(clMainContent) { _, insets -> insets }
            ViewCompat.requestApplyInsets(view)
            statusProgressAnimation = viewMainDashboard.ivStatusProgress.startProgressAnimation()
            loadingProgressAnimation = viewMainProgress.ivLoadingProgress.startProgressAnimation()
            tvMainHeader.setFont(R.font.cerapro_medium)
            tvMainActionUpgrade.applyTextStyle()
            vMainHeaderAction.setOnClickListener { viewModel.onHeaderActionClick() }
            vMainAction.setOnClickListener {
                // The view model decides whether to run this block; when it does, the permission
                // popup appears inside vPermissionVpn, and closing it reports back through
                // onPermissionPopupClosed.
                viewModel.onMainActionClick {
                    // Places the VPN permission popup at the clicked view's screen position
                    val location = it.screenLocation()
                    permissionHelper.showPermissionPopup(this@MainFragmentNew, binding.vPermissionVpn.root, location.first, location.second) {
                        viewModel.onPermissionPopupClosed()
                    }
                }
            }
            viewMainDashboard.cmMainDashboardStatusOn.applyTextStyle()
            viewMainDashboard.apply {
                vMainDashboardPrimary.setOnClickListener { viewModel.onDashboardPrimaryClick() }
                vMainDashboardSecondary.setOnClickListener { viewModel.onDashboardSecondaryClick() }
            }

            shortcutsController.setShortcutClickListener { shortcut ->
                viewModel.onShortcutClick(shortcut)
            }

            vpMainShortcuts.apply {
                adapter = shortcutsController.adapter
                // Keeps one page on each side of the current one laid out.
                offscreenPageLimit = 1
                // Relies on the pager's first child being a RecyclerView; the cast throws
                // otherwise.
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.run {
                    addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL).apply {
                        // The divider drawable is set only if the resource resolves; otherwise the
                        // decoration keeps its default.
                        ContextCompat.getDrawable(context, R.drawable.divider_main_shortcuts)?.let { drawable -> setDrawable(drawable) }
                    })
                    // Uneven side padding (24 dp start, 16 dp end) combined with clipToPadding and
                    // clipChildren off lets neighbouring pages show inside the padding area.
                    setPadding(24.dpToPx(), 0, 16.dpToPx(), 0)
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    clipToPadding = false
                    clipChildren = false
                }

                // Registered after the adapter is set, so page callbacks refer to the shortcuts
                // adapter's items.
                registerOnPageChangeCallback(pageChangeCallback)
            }

            tlMainShortcuts.apply {
                // The empty configure lambda leaves tabs without text or icons; the mediator only
                // keeps tab count and selection in step with the pager.
                TabLayoutMediator(this, vpMainShortcuts) { _, _ -> }.attach()
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return statusBarColor
    }

    /**
     * Values the view model sends to handleCommand; BACK is also sent by the back callback when
     * the state does not intercept back.
     */
    enum class Command {
        BACK,
        RATE_FLOW,
        BILLING,
        BILLING_WEB,
        DETAIL,
        SETTINGS,
        PAYPAL_WARNING,
        CABINET
    }
}
