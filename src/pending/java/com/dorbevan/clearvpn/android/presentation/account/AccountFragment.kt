/*
 * Shows the account screen and turns the user's taps there into calls on an AccountViewModel,
 * drawing the screen again from the state that view model publishes. onViewCreated sets the window
 * insets, starts the loading animation and attaches one click listener per control, each of which
 * calls a single view model method. onActivityCreated then binds the view model and observes two
 * LiveData streams: uiState is drawn by renderAccount, and debugState clears the containers and
 * toggles the debug views. renderSideEffects, the base class hook, maps each AccountAction to a
 * navigation step, an external intent, the help center or a delayed activity restart.
 */
package com.dorbevan.clearvpn.android.presentation.account

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import a4.navigateSafe
import b2.AnimatedDrawable
import cf.BillingRetryArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import g5.createViewModelFactory
import kotlinx.android.synthetic.main.fragment_account.*
import pe.AccountViewModel
import pe.BillingDirections
import base.BaseFragment
import uf.applySystemInsets
import uf.openEmail
import uf.openExternalPage
import uf.openStorePage
import uf.openSupport
import uf.openWebPage
import uf.shareTxt
import uf.startAnimatedDrawable
import ve.ProductsArgs
import zd.fragmentScope
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestConfiguration

/**
 * Gives BaseFragment the layout to inflate and overrides its side-effect hook, so every navigation
 * from this screen goes through renderSideEffects.
 */
class AccountFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_account

    // View model resolved from this fragment's scope.
    val viewModel: AccountViewModel by run {
        // The owner producer returns the fragment itself, so the view model lives in this
        // fragment's own ViewModelStore, not the activity's, and lasts only as long as the
        // fragment.
        val ownerProducer: () -> Fragment = { this }
        createViewModelLazy(
            AccountViewModel::class,
            { (ownerProducer() as ViewModelStoreOwner).viewModelStore },
            {
                // The factory is built lazily, on first access to viewModel, so
                // fragmentScope(this) is not evaluated during construction.
                createViewModelFactory(
                    ownerProducer() as ViewModelStoreOwner,
                    AccountViewModel::class,
                    fragmentScope(this)
                )
            }
        )
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; here it
     * is used only to delay the RELAUNCH restart.
     */
    private val handler = Handler()

    /**
     * renderSideEffects casts its action to this enum, so an action of any other enum type there
     * would throw ClassCastException; each of the 25 constants has a branch in that when.
     */
    enum class AccountAction {
        BACK,
        BILLING,
        BILLING_WEB,
        BILLING_RETRY,
        TERMS,
        PRIVACY,
        SUPPORT,
        FAQ,
        RATE_WEB,
        RATE_APP,
        SHARE_APP,
        SHARE_DOWNLOAD,
        SHARE_REFERRAL,
        AUTH,
        COMPLETE_ACC,
        DEVICES,
        EMAIL,
        ABOUT,
        KILL_SWITCH,
        DIIA,
        SUBS_PROFILE,
        SUBS_APPLE,
        SUBS_STORE_APP,
        SUBS_STORE_WEB,
        RELAUNCH
    }

    private var snackbar: Snackbar? = null
    private var undoSnackbar: Snackbar? = null
    /**
     * Holds the animation started on ivLoadingProgress; it stays null when the inflated layout has
     * no such view.
     */
    private var loadingProgress: AnimatedDrawable? = null

    /**
     * onActivityCreated runs after onViewCreated, so the views exist before any observer fires.
     * The observers are tied to viewLifecycleOwner, which stops them when the view is destroyed
     * while the fragment itself may survive.
     */
    override fun onActivityCreated(
        savedInstanceState: Bundle?,
    ) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            renderAccount(uiState)
        }
        // Each debug emission first empties the environment and protocol containers, then sets
        // both debug views from the new flags.
        viewModel.debugState.observe(viewLifecycleOwner) { debugState ->
            clearContainers()
            ivDebugModeHint.isVisibleOrHide(debugState.debugModeAttentionVisible)
            tvRelaunch.isVisibleOrHide(debugState.relaunchVisible)
        }
    }

    override fun onDestroy() {
        // Removing every pending callback drops a queued RELAUNCH; without this, requireActivity()
        // could run after the fragment is gone and throw IllegalStateException.
        handler.removeCallbacksAndMessages(null)
        snackbar?.dismiss()
        undoSnackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the detail container by the bottom system inset so its content clears the
        // navigation bar. Returning the insets unconsumed lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(flDetailContainer) { container, insets ->
            container.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }

        applySystemInsets(view)

        // Views read with ?. may be absent from some layout variants; when one is missing, that
        // step is skipped instead of throwing.
        loadingProgress = ivLoadingProgress?.let {
            startAnimatedDrawable(
                imageView = it,
                drawableId = R.drawable.ic_status_connecting_animated,
            )
        }

        // Several controls come in pairs here (action text plus its container, for example) that
        // call the same view model method, so either one triggers the action.
        tvAccountDiiaAction?.setOnClickListener {
            viewModel.onDiiaAction()
        }

        viewAccountDiiaContainer?.setOnClickListener {
            viewModel.onDiiaAction()
        }

        tvRateApp?.setOnClickListener {
            viewModel.onRate()
        }

        tvShareApp?.setOnClickListener {
            viewModel.onShare()
        }

        tvPolicy?.setOnClickListener {
            viewModel.onPrivacy()
        }

        tvTerms?.setOnClickListener {
            viewModel.onTerms()
        }

        tvProvideFeedback?.setOnClickListener {
            viewModel.onSupport()
        }

        tvFaq?.setOnClickListener {
            viewModel.onFaq()
        }

        tvDevicesActionSecondary?.setOnClickListener {
            viewModel.onDevices()
        }

        tvDevicesAction?.setOnClickListener {
            viewModel.onDevices()
        }

        tvReferralAction?.setOnClickListener {
            viewModel.onReferral()
        }

        clReferral?.setOnClickListener {
            viewModel.onReferral()
        }

        clKillSwitch?.setOnClickListener {
            viewModel.onKillSwitch()
        }

        clAnalyticsOptIn?.setOnClickListener {
            viewModel.onAnalyticsOptIn()
        }

        clNewsletter?.setOnClickListener {
            viewModel.onNewsletterSwitch()
        }

        tvDebugMode?.setOnClickListener {
            viewModel.onDebugMode()
        }

        tvAboutUs?.setOnClickListener {
            viewModel.onAbout()
        }

        tvLogout?.setOnClickListener {
            viewModel.onLogout()
        }

        tvDeleteAcc?.setOnClickListener {
            viewModel.onDeleteAccount()
        }

        tvRelaunch?.setOnClickListener {
            viewModel.onRelaunchClick()
        }
    }

    /**
     * Removes every child view of the environment radio group and the protocols list; a container
     * absent from the layout is skipped.
     */
    fun clearContainers() {
        rgEnvironment?.removeAllViews()
        llProtocols?.removeAllViews()
    }

    /**
     * BILLING, BILLING_RETRY and COMPLETE_ACC use args!!, so the view model must send a bundle
     * with those actions or a NullPointerException follows. The web, store and share branches pass
     * args on unchanged, even when null.
     */
    override fun renderSideEffects(action: Enum<*>, args: Bundle?) {
        when (action as AccountAction) {

            AccountAction.BACK -> navController().popBackStack()
            AccountAction.BILLING -> {
                // Copies the product fields from the bundle into BillingDirections one by one; the
                // first two values are fixed constants, not taken from the bundle.
                val productsArgs = ProductsArgs.fromBundle(args!!)
                navController().navigate(
                    BillingDirections(
                        -1,
                        0,
                        productsArgs.productId,
                        productsArgs.productName,
                        productsArgs.isSubscription,
                        productsArgs.currency,
                        productsArgs.price,
                        productsArgs.period,
                        productsArgs.trialDays
                    )
                )
            }
            AccountAction.BILLING_WEB -> requireContext().openWebPage(args)
            AccountAction.BILLING_RETRY -> {
                // Only the caller field survives: the bundle is parsed, then a fresh
                // BillingRetryArgs holding just that field becomes the navigation argument.
                val caller = BillingRetryArgs.fromBundle(args!!).caller
                navController().navigate(
                    R.id.to_billing_retry,
                    BillingRetryArgs(
                        caller = caller
                    ).toBundle(),
                    null
                )
            }
            AccountAction.TERMS -> requireContext().openWebPage(args)
            AccountAction.PRIVACY -> requireContext().openWebPage(args)
            AccountAction.FAQ -> {
                // Opens the help center, filtered by the support tags from the arguments if any.
                val context = requireContext()
                // Three cases give an empty list: no args, no "support_tags" key, or a key whose
                // value is null (caught by the elvis). For example, a bundle with ["billing"]
                // under that key gives a one-element list, which then becomes the request's tags.
                val tags: List<String> = if (args != null) {
                    (if (args.containsKey("support_tags")) args.getStringArrayList("support_tags") else emptyList())
                        ?: emptyList()
                } else {
                    emptyList()
                }
                // Tags are set only when the list has entries, so an empty list builds the
                // configuration without calling withTags.
                val config = RequestConfiguration.Builder().run {
                    if (tags.isNotEmpty()) {
                        withTags(tags)
                    }
                    config()
                }
                // The help center opens with the conversations menu and the contact-us button both
                // shown, and with the request configuration built above.
                val helpCenter = HelpCenterActivity.builder()
                helpCenter.withShowConversationsMenuButton(true)
                helpCenter.withContactUsButtonVisible(true)
                helpCenter.show(context, config)
            }
            AccountAction.SUPPORT -> requireContext().openSupport(args)
            AccountAction.RATE_WEB -> requireContext().openExternalPage(args)
            AccountAction.RATE_APP -> requireContext().openStorePage(args)
            AccountAction.EMAIL -> requireContext().openEmail()
            AccountAction.SHARE_APP -> requireContext().shareTxt(
                args,
                R.string.settings_share_chooser_template
            )
            AccountAction.SHARE_DOWNLOAD -> requireContext().shareTxt(
                args,
                R.string.settings_share_chooser_template_download
            )
            AccountAction.SHARE_REFERRAL -> navController().navigateSafe(R.id.to_referral, null)
            AccountAction.AUTH -> navController().navigateSafe(R.id.action_global_welcome, null)
            AccountAction.COMPLETE_ACC -> navController().navigate(R.id.to_auth, args!!, null)
            AccountAction.DEVICES -> requireContext().openExternalPage(args)
            AccountAction.SUBS_PROFILE -> requireContext().openExternalPage(args)
            AccountAction.SUBS_APPLE -> requireContext().openExternalPage(args)
            AccountAction.SUBS_STORE_APP -> requireContext().openStorePage(args)
            AccountAction.SUBS_STORE_WEB -> requireContext().openExternalPage(args)
            AccountAction.ABOUT -> navController().navigateSafe(R.id.to_about, null)
            AccountAction.KILL_SWITCH -> navController().navigateSafe(R.id.to_kill_switch, null)
            AccountAction.DIIA -> navController().navigateSafe(R.id.to_diia, null)
            // The restart is posted with a 300 ms delay rather than run at once, so it happens
            // after the current dispatch ends; onDestroy cancels it if the fragment goes away
            // first.
            AccountAction.RELAUNCH -> {
                handler.postDelayed({
                                    requireActivity().recreate()
                                }, 300L)
            }
        }
    }

    /**
     * Redraws the whole account view from one state object on every emission. In several places a
     * later line reads text that an earlier line set, then overrides the visibility given earlier,
     * so the order of these lines decides what ends up shown.
     */
    private fun renderAccount(viewState: AccountUIState) {

        tvAccountName.setTextOrHide(viewState.name)

        tvMetaInfo.setTextOrHide(viewState.metaInfo)
        tvAccountLabelTitle.setTextOrHide(viewState.labelTitle)
        tvAccountLabelAction.setTextOrHide(viewState.labelAction)
        tvAccountPrice.setTextOrHide(viewState.priceText)
        tvAccountPeriod.setTextOrHide(viewState.periodText)
        tvAccountDevices.setTextOrHide(viewState.devicesText)
        tvPeriodBottomDescription.setTextOrHide(viewState.periodBottomDescription)
        // Reads the text just set, so the view is hidden whenever the new description is empty.
        tvPeriodBottomDescription.isGone = tvPeriodBottomDescription.text.isEmpty()

        dividerTop.isVisibleOrHide(viewState.showViewDivider)
        ivCrossOut.isVisibleOrHide(viewState.crossOutVisible)
        ivAccountDiiaLogo.isVisibleOrHide(viewState.showDiia)

        ivArrowForward?.isVisibleOrHide(viewState.arrowForwardVisible)
        tvAccountDiiaAction?.isVisibleOrHide(viewState.diiaActionVisible)
        tvAccountDiiaDescription?.isVisibleOrHide(viewState.diiaActionVisible)
        tvTermsDiia?.isVisibleOrHide(viewState.diiaActionVisible)
        tvAccountDiiaName?.isVisibleOrHide(viewState.diiaActionVisible)

        tvAccountDiiaAction.setTextOrHide(viewState.diiaActionText)
        tvAccountDiiaDescription.setTextOrHide(viewState.diiaDescription)
        tvTermsDiia.setTextOrHide(viewState.diiaDescriptionTerms)

        // This overrides the visibility set on tvAccountDiiaName above: with empty text and
        // diiaActionVisible true, the name is still hidden.
        tvAccountDiiaName.isVisible =
            tvAccountDiiaName.text.isNotEmpty() && viewState.diiaActionVisible
        ivAccountDiiaCircle.isVisibleOrHide(viewState.diiaActionVisible)
        ivAccountDiiaLock.isVisibleOrHide(viewState.diiaActionVisible)

        // The view is hidden only when its text is blank and the Diia action is not visible. If
        // diiaActionVisible is true, it is left visible even with blank text.
        tvAccountDiiaDescription.isGone =
            tvAccountDiiaDescription.text.isBlank() && !viewState.diiaActionVisible
        tvTermsDiia.isGone = tvTermsDiia.text.isBlank() && !viewState.diiaActionVisible
        tvAccountDiiaAction.isEnabled = viewState.isEnableDiia

        progressCancel?.isVisibleOrHide(viewState.buttonLoading)
        llDevicesFooterSection?.isVisibleOrHide(viewState.buttonDevicesVisible)

        btnContinue?.isVisibleOrHide(viewState.buttonVisibility)
        // A null actionButton leaves the button's previous text in place, while its color, click
        // action, background and enabled state are set every time.
        btnContinue?.let { btn ->
            viewState.actionButton?.let { btn.setText(it)}
            btn.setTextColorResAny(viewState.actionButtonTextColor)
            btn.setSafeOnClickListener(action = viewState.buttonClick)
            btn.setBackgroundResAny(viewState.actionButtonBackground)
            btn.isEnabled = viewState.actionButtonEnabled
        }

        // Sets the shield image from the state on every render, with no null check.
        ivAccountShield.setImageResource(viewState.shieldImage)

        clAccount.isVisibleOrHide(viewState.accountLayoutVisible)
        // The account block's click action comes from the state, so what a tap does can change
        // with each emission.
        clAccount.setSafeOnClickListener(action = viewState.accountInfoClick)

        flDetail?.isVisibleOrHide(viewState.detailLayoutVisible)
        flDetail.isVisibleOrHide(viewState.detailLayoutVisible)

        // Visibility comes from subscriptionAction, then setTextOrHide runs with the action text,
        // and the click handler is replaced with the state's actionClick.
        tvAccountSettingsAction.isVisibleOrHide(viewState.subscriptionAction)
        tvAccountSettingsAction.setTextOrHide(viewState.subscriptionActionText)
        tvAccountSettingsAction.setSafeOnClickListener(action = viewState.actionClick)


        // The protocol chip's name, icon visibility and icon resource are all taken from the same
        // state object.
        cpProtocolName.setTextOrHide(viewState.protocolName)
        cpProtocolIcon.isVisibleOrHide(viewState.protocolIconVisible)
        cpProtocolIcon.setImageResource(viewState.protocolIcon)

        // Shows or hides the region title container from the regionTitleVisible flag.
        llTitleRegionContainer.isVisibleOrHide(viewState.regionTitleVisible)

    }

    companion object
}
